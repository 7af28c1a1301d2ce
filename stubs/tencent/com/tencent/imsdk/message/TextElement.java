// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.message;

public class TextElement extends MessageBaseElement {
    public String text;

    public TextElement() {
        elementType = 1;
    }
}
