// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.message;

public class ImageElement extends MessageBaseElement {
    public String path;
    public String uuid;
    public int size;
    public int width;
    public int height;

    public ImageElement() {
        elementType = 3;
    }
}
