// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.FaceElement;

public class V2TIMFaceElem extends V2TIMElem {
    final FaceElement element;

    V2TIMFaceElem(FaceElement element) {
        this.element = element;
    }

    public int getIndex() {
        return element.index;
    }

    public byte[] getData() {
        return element.data;
    }
}
