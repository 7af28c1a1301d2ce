// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.message;

public class CustomElement extends MessageBaseElement {
    public byte[] data;
    public String description;
    public byte[] extension;

    public CustomElement() {
        elementType = 2;
    }
}
