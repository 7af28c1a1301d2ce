package io.trtc.tuikit.atomicxcore.impl.group;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ApiError;
import io.trtc.tuikit.atomicxcore.impl.contact.ContinuationResumer;

import kotlin.Unit;
import kotlinx.coroutines.m;

public final class GroupActionCallback implements V2TIMCallback {
    public final m continuation;

    public GroupActionCallback(m c) {
        this.continuation = c;
    }

    @Override // com.tencent.imsdk.v2.V2TIMCallback
    public void onSuccess() {
        m cont = this.continuation;
        cont.resumeWith(Unit.a);
    }

    @Override // com.tencent.imsdk.v2.V2TIMCallback
    public void onError(int code, String desc) {
        m cont = this.continuation;
        ContinuationResumer.resumeWithError(new ApiError(code, desc), cont);
    }
}
