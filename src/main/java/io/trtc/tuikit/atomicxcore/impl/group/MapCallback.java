package io.trtc.tuikit.atomicxcore.impl.group;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.impl.common.ApiError;
import io.trtc.tuikit.atomicxcore.impl.contact.ContinuationResumer;

import java.util.Map;

import kotlin.collections.v0_2;
import kotlinx.coroutines.m;

public final class MapCallback implements V2TIMValueCallback {
    public final m continuation;

    public MapCallback(m c) {
        this.continuation = c;
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onSuccess(Object data) {
        Map map = (Map) data;
        m cont = this.continuation;
        cont.resumeWith(map != null ? map : v0_2.d());
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onError(int code, String desc) {
        m cont = this.continuation;
        ContinuationResumer.resumeWithError(new ApiError(code, desc), cont);
    }
}
