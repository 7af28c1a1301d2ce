// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.VideoElement;

public class V2TIMVideoElem extends V2TIMElem {
    final VideoElement element;

    V2TIMVideoElem(VideoElement element) {
        this.element = element;
    }

    public String getVideoPath() {
        return element.videoPath;
    }

    public String getVideoUUID() {
        return element.videoUUID;
    }

    public int getVideoSize() {
        return element.videoSize;
    }

    public int getDuration() {
        return element.duration;
    }

    public String getSnapshotPath() {
        return element.snapshotPath;
    }

    public String getSnapshotUUID() {
        return element.snapshotUUID;
    }

    public int getSnapshotSize() {
        return element.snapshotSize;
    }

    public int getSnapshotWidth() {
        return element.snapshotWidth;
    }

    public int getSnapshotHeight() {
        return element.snapshotHeight;
    }

    public void downloadSnapshot(String path, V2TIMDownloadCallback callback) {
        download(element.snapshotPath, path, callback);
    }

    public void downloadVideo(String path, V2TIMDownloadCallback callback) {
        download(element.videoPath, path, callback);
    }
}
