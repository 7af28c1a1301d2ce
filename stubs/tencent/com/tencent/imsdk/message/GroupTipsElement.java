// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.message;

import com.tencent.imsdk.v2.V2TIMGroupChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import java.util.List;

public class GroupTipsElement extends MessageBaseElement {
    public int type;
    public String groupID;
    public V2TIMGroupMemberInfo opMember;
    public List<V2TIMGroupMemberInfo> memberList;
    public List<V2TIMGroupChangeInfo> groupChangeInfoList;
    public List<V2TIMGroupMemberChangeInfo> memberChangeInfoList;

    public GroupTipsElement() {
        elementType = 9;
    }
}
