// Stand-in for the Tencent IM SDK class of that name (in-memory; see README).
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupSearchResult {
    List<V2TIMGroupInfo> groupList;
    long totalCount;
    String nextCursor;
    boolean isFinished;

    public List<V2TIMGroupInfo> getGroupList() {
        return groupList;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public String getNextCursor() {
        return nextCursor;
    }

    public boolean isFinished() {
        return isFinished;
    }
}
