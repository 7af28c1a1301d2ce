// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.message;

public class SoundElement extends MessageBaseElement {
    public String path;
    public String uuid;
    public int dataSize;
    public int duration;

    public SoundElement() {
        elementType = 4;
    }
}
