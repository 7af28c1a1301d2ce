package io.trtc.tuikit.atomicxcore.impl.group;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ApiError;
import io.trtc.tuikit.atomicxcore.impl.contact.ContinuationResumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CancellableContinuation;

public final class GroupMemberListCallback implements V2TIMValueCallback {
    public final CancellableContinuation continuation;
    public final GroupMemberStoreImpl converter;

    public GroupMemberListCallback(CancellableContinuation c, GroupMemberStoreImpl memberStoreImpl) {
        this.continuation = c;
        this.converter = memberStoreImpl;
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onSuccess(Object data) {
        Iterable iterable = (List) data;
        List list = kotlin.collections.CollectionsKt.emptyList();
        if (iterable != null) {
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                V2TIMGroupMemberFullInfo v2InfoList = (V2TIMGroupMemberFullInfo) it.next();
                arrayList.add(GroupMemberStoreImpl.toGroupMember(v2InfoList));
            }
            list = arrayList;
        }
        CancellableContinuation cont = this.continuation;
        cont.resumeWith(list);
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onError(int code, String desc) {
        CancellableContinuation cont = this.continuation;
        ContinuationResumer.resumeWithError(new ApiError(code, desc), cont);
    }
}
