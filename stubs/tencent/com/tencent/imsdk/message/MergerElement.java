// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import java.util.List;

public class MergerElement extends MessageBaseElement {
    public String title;
    public List<String> abstractList;
    public String compatibleText;
    public List<V2TIMMessage> messageList;

    public MergerElement() {
        elementType = 10;
    }
}
