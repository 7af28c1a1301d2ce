package io.trtc.tuikit.atomicxcore.impl.group;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ApiError;
import io.trtc.tuikit.atomicxcore.impl.contact.ContinuationResumer;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class GroupDoneCallback implements V2TIMCallback {
    public final CancellableContinuation continuation;

    public GroupDoneCallback(CancellableContinuation c) {
        this.continuation = c;
    }

    @Override // com.tencent.imsdk.v2.V2TIMCallback
    public void onSuccess() {
        CancellableContinuation cont = this.continuation;
        cont.resumeWith(Unit.INSTANCE);
    }

    @Override // com.tencent.imsdk.v2.V2TIMCallback
    public void onError(int code, String desc) {
        CancellableContinuation cont = this.continuation;
        ContinuationResumer.resumeWithError(new ApiError(code, desc), cont);
    }
}
