// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.message;

public class VideoElement extends MessageBaseElement {
    public String videoPath;
    public String videoUUID;
    public String videoType;
    public int videoSize;
    public int duration;
    public String snapshotPath;
    public String snapshotUUID;
    public int snapshotSize;
    public int snapshotWidth;
    public int snapshotHeight;

    public VideoElement() {
        elementType = 5;
    }
}
