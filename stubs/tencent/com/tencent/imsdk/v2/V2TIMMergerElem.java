// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.MergerElement;
import java.util.ArrayList;
import java.util.List;

public class V2TIMMergerElem extends V2TIMElem {
    final MergerElement element;

    V2TIMMergerElem(MergerElement element) {
        this.element = element;
    }

    public String getTitle() {
        return element.title;
    }

    public List<String> getAbstractList() {
        return element.abstractList;
    }

    /** Hands back the merged messages, which the stand-in keeps inside the element. */
    public void downloadMergerMessage(V2TIMValueCallback<? super List<V2TIMMessage>> callback) {
        InMemoryServer.get().reply(callback, new ArrayList<>(element.messageList));
    }
}
