package io.trtc.tuikit.atomicxcore.impl.group;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ApiError;
import io.trtc.tuikit.atomicxcore.impl.contact.ContinuationResumer;

import java.util.List;

import kotlinx.coroutines.CancellableContinuation;

public final class GroupListCallback implements V2TIMValueCallback {
    public final CancellableContinuation continuation;

    public GroupListCallback(CancellableContinuation c) {
        this.continuation = c;
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onSuccess(Object data) {
        List list = (List) data;
        CancellableContinuation cont = this.continuation;
        cont.resumeWith(list != null ? list : kotlin.collections.CollectionsKt.emptyList());
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onError(int code, String desc) {
        CancellableContinuation cont = this.continuation;
        ContinuationResumer.resumeWithError(new ApiError(code, desc), cont);
    }
}
