// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.GroupTipsElement;
import java.util.List;

public class V2TIMGroupTipsElem extends V2TIMElem {
    final GroupTipsElement element;

    V2TIMGroupTipsElem(GroupTipsElement element) {
        this.element = element;
    }

    public int getType() {
        return element.type;
    }

    public String getGroupID() {
        return element.groupID;
    }

    public V2TIMGroupMemberInfo getOpMember() {
        return element.opMember;
    }

    public List<V2TIMGroupMemberInfo> getMemberList() {
        return element.memberList;
    }

    public List<V2TIMGroupChangeInfo> getGroupChangeInfoList() {
        return element.groupChangeInfoList;
    }

    public List<V2TIMGroupMemberChangeInfo> getMemberChangeInfoList() {
        return element.memberChangeInfoList;
    }
}
