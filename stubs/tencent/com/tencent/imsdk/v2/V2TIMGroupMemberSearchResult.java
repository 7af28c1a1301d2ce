// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.Map;

public class V2TIMGroupMemberSearchResult {
    Map<String, List<V2TIMGroupMemberFullInfo>> memberList;
    int totalCount;
    String nextCursor;
    boolean isFinished;

    public Map<String, List<V2TIMGroupMemberFullInfo>> getMemberList() {
        return memberList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getNextCursor() {
        return nextCursor;
    }

    public boolean isFinished() {
        return isFinished;
    }
}
