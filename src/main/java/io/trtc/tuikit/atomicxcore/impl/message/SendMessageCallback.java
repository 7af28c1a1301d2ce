/*
 * Tracks one outgoing message through an SDK send. Progress, success and failure each become an
 * observer event tagged with the conversation ID and the ID of the MessageInfo given at
 * construction. Success and failure then also complete the optional handler. Progress never
 * reaches the handler, so callers learn only the final result directly.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo;
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher;

import kotlin.Pair;

public final class SendMessageCallback implements V2TIMSendCallback<V2TIMMessage> {
    public final Conversation conversation;
    public final MessageInfo message;
    public final CompletionHandler handler;

    public SendMessageCallback(Conversation conversation, MessageInfo message, CompletionHandler handler) {
        this.conversation = conversation;
        this.message = message;
        this.handler = handler;
    }

    @Override
    public void onProgress(int progress) {
        // Fires on every progress report; observers receive the SDK's value unchanged as
        // "progress".
        MessageEventDispatcher.notifyObservers("onMessageSendProgress", kotlin.collections.MapsKt.mapOf(new Pair[]{
                new Pair<>("conversationID", conversation.getConversationID()),
                new Pair<>("messageID", message.getMsgID()),
                new Pair<>("progress", progress)
        }));
    }

    @Override
    public void onSuccess(V2TIMMessage v2TIMMessage) {
        // The message ID comes from the stored MessageInfo, not from the V2TIMMessage the SDK
        // returns, so observers can match it against the ID they already hold.
        MessageEventDispatcher.notifyObservers("onMessageSendSuccess", kotlin.collections.MapsKt.mapOf(new Pair[]{
                new Pair<>("conversationID", conversation.getConversationID()),
                new Pair<>("messageID", message.getMsgID())
        }));
        if (handler != null) {
            handler.onSuccess();
        }
    }

    @Override
    public void onError(int code, String desc) {
        // Failure is broadcast whether or not a handler exists, so observers learn of it even for
        // sends made without a handler.
        MessageEventDispatcher.notifyObservers("onMessageSendFailed", kotlin.collections.MapsKt.mapOf(new Pair[]{
                new Pair<>("conversationID", conversation.getConversationID()),
                new Pair<>("messageID", message.getMsgID())
        }));
        if (handler != null) {
            handler.onFailure(code, desc != null ? desc : "");
        }
    }
}
