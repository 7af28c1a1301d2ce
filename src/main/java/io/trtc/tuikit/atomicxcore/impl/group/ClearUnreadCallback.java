package io.trtc.tuikit.atomicxcore.impl.group;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ClearUnreadCallback implements V2TIMCallback {
    public final CompletionHandler handler;
    public final GroupStoreImpl store;

    public ClearUnreadCallback(GroupStoreImpl groupStoreImpl, CompletionHandler completionHandler) {
        this.store = groupStoreImpl;
        this.handler = completionHandler;
    }

    @Override // com.tencent.imsdk.v2.V2TIMCallback
    public void onSuccess() {
        // Reset the unread count to zero
        Integer zero = 0;
        MutableStateFlow unreadCountFlow = (MutableStateFlow) this.store.unreadCountFlow;
        unreadCountFlow.setValue(zero);
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }

    @Override // com.tencent.imsdk.v2.V2TIMCallback
    public void onError(int code, String desc) {
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            completionHandler.onFailure(code, desc != null ? desc : "Clear group application unread failed");
        }
    }
}
