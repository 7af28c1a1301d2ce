/*
 * Handles the SDK result of deleting one message. It reports through the same "onMessageDeleted"
 * event and "messageIDList" key that batch deletes use, so observers handle both cases alike.
 * Errors go only to the optional handler.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher;

import kotlin.Pair;

public final class DeleteMessagesCallback implements V2TIMCallback {
    public final String messageID;
    public final CompletionHandler handler;

    public DeleteMessagesCallback(String messageID, CompletionHandler handler) {
        this.messageID = messageID;
        this.handler = handler;
    }

    @Override
    public void onSuccess() {
        // The single ID is wrapped in a one-element list; for example "m1" is sent as
        // messageIDList = ["m1"].
        MessageEventDispatcher.notifyObservers("onMessageDeleted",
                kotlin.collections.MapsKt.mapOf(new Pair<>("messageIDList", kotlin.collections.CollectionsKt.listOf(messageID))));
        if (handler != null) {
            handler.onSuccess();
        }
    }

    @Override
    public void onError(int code, String desc) {
        if (handler != null) {
            // A null description becomes an empty string before it reaches the handler.
            handler.onFailure(code, desc != null ? desc : "");
        }
    }
}
