package io.trtc.tuikit.atomicxcore.impl.group;

import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ApiError;
import io.trtc.tuikit.atomicxcore.impl.contact.ContinuationResumer;

import java.util.List;

import kotlinx.coroutines.CancellableContinuation;

public final class GroupInfoCallback implements V2TIMValueCallback {
    public final CancellableContinuation continuation;

    public GroupInfoCallback(CancellableContinuation c) {
        this.continuation = c;
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onSuccess(Object data) {
        List list = (List) data;
        V2TIMGroupInfoResult firstOrNull = list != null ? (V2TIMGroupInfoResult) kotlin.collections.CollectionsKt.firstOrNull(list) : null;
        if (firstOrNull != null && firstOrNull.getResultCode() == 0) {
            CancellableContinuation cont = this.continuation;
            cont.resumeWith(firstOrNull.getGroupInfo());
            return;
        }
        CancellableContinuation cont = this.continuation;
        Integer resultCode = firstOrNull != null ? Integer.valueOf(firstOrNull.getResultCode()) : null;
        ContinuationResumer.resumeWithError(new ApiError(resultCode, firstOrNull != null ? firstOrNull.getResultMessage() : null), cont);
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onError(int code, String desc) {
        CancellableContinuation cont = this.continuation;
        ContinuationResumer.resumeWithError(new ApiError(code, desc), cont);
    }
}
