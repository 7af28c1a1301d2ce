package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher;

import kotlin.Pair;
import kotlin.collections.u0_2;

/**
 * Deletes a single message. Listeners are notified only when the SDK reports success.
 */
public final class DeleteMessagesCallback implements V2TIMCallback {
    public final String messageID;
    public final CompletionHandler handler;

    public DeleteMessagesCallback(String messageID, CompletionHandler handler) {
        this.messageID = messageID;
        this.handler = handler;
    }

    @Override
    public void onSuccess() {
        // The single ID goes under the same messageIDList key that DeleteMessageListCallback uses,
        // so listeners handle one or many deletions alike.
        MessageEventDispatcher.notifyEvent("onMessageDeleted",
                u0_2.b(new Pair<>("messageIDList", kotlin.collections.a0_2.c(messageID))));
        if (handler != null) {
            handler.onSuccess();
        }
    }

    @Override
    public void onError(int code, String desc) {
        if (handler != null) {
            handler.onFailure(code, desc != null ? desc : "");
        }
    }
}
