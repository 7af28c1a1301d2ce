// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.message;

public class FileElement extends MessageBaseElement {
    public String path;
    public String uuid;
    public String fileName;
    public int fileSize;

    public FileElement() {
        elementType = 6;
    }
}
