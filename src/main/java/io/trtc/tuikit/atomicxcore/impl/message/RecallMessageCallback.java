/*
 * Turns the SDK result of recalling a message into an "onMessageRecalled" broadcast keyed by the
 * message ID, followed by the handler's success. On error nothing is broadcast, and the handler,
 * if any, receives the code with a non-null description.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher;

import kotlin.Pair;

public final class RecallMessageCallback implements V2TIMCallback {
    public final String messageID;
    public final CompletionHandler handler;

    public RecallMessageCallback(String messageID, CompletionHandler handler) {
        this.messageID = messageID;
        this.handler = handler;
    }

    @Override
    public void onSuccess() {
        // Only the ID is sent, so observers must look up the recalled message themselves.
        MessageEventDispatcher.notifyObservers("onMessageRecalled", kotlin.collections.MapsKt.mapOf(new Pair<>("messageID", messageID)));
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
