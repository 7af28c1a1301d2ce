// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.message;

public class FaceElement extends MessageBaseElement {
    public int index;
    public byte[] data;

    public FaceElement() {
        elementType = 8;
    }
}
