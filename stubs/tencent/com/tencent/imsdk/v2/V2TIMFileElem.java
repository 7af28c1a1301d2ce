// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.FileElement;

public class V2TIMFileElem extends V2TIMElem {
    final FileElement element;

    V2TIMFileElem(FileElement element) {
        this.element = element;
    }

    public String getPath() {
        return element.path;
    }

    public String getUUID() {
        return element.uuid;
    }

    public String getFileName() {
        return element.fileName;
    }

    public int getFileSize() {
        return element.fileSize;
    }

    public void downloadFile(String path, V2TIMDownloadCallback callback) {
        download(element.path, path, callback);
    }
}
