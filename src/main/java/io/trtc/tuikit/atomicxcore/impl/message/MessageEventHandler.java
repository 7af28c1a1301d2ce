/*
 * Collects message events from a flow and, for events that bring messages in (a fetch, a further
 * fetch, or one received message), starts SDK requests that load read-receipt state and message
 * extensions. Send and delete events are ignored, and any other event subtype throws. Results
 * arrive asynchronously through ReadReceiptsCallback and MessageExtensionsCallback, which both
 * receive the shared MessageListStoreImpl. emit returns as soon as the requests are issued,
 * without waiting for their results.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import io.trtc.tuikit.atomicxcore.api.message.MessageEvent;
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class MessageEventHandler implements FlowCollector<MessageEvent> {

    /**
     * Passed into every callback created here; this class never reads or changes the store itself.
     */
    public final MessageListStoreImpl messageStore;

    public MessageEventHandler(MessageListStoreImpl messageStore) {
        this.messageStore = messageStore;
    }

    @Override
    public Object emit(MessageEvent event, Continuation<? super Unit> continuation) {
        List<MessageInfo> messages;
        if (event instanceof MessageEvent.FetchMessages) {
            messages = ((MessageEvent.FetchMessages) event).getMessageList();
        } else if (event instanceof MessageEvent.FetchMoreMessages) {
            messages = ((MessageEvent.FetchMoreMessages) event).getMessageList();
        } else if (event instanceof MessageEvent.RecvMessage) {
            // A single received message is wrapped in a one-element list, so it goes through the
            // same filtering as fetched pages.
            messages = kotlin.collections.CollectionsKt.listOf(((MessageEvent.RecvMessage) event).getMessage());
        } else if (event instanceof MessageEvent.SendMessage || event instanceof MessageEvent.DeleteMessages) {
            return Unit.INSTANCE;
        } else {
            // Acts as an exhaustive Kotlin when: a new MessageEvent subtype makes emit throw until
            // a branch is added here.
            throw new kotlin.NoWhenBranchMatchedException();
        }

        // An empty page needs no lookups, so no SDK calls are made.
        if (messages.isEmpty()) {
            return Unit.INSTANCE;
        }

        // Own messages that asked for read receipts need their receipt state loaded
        List<MessageInfo> needReceiptMessages = new ArrayList<>();
        for (MessageInfo message : messages) {
            if (message.isSelf() && message.getNeedReadReceipt() && message.getRawMessage() != null) {
                needReceiptMessages.add(message);
            }
        }

        // Any message that supports extensions qualifies, whoever sent it, as long as it has a raw
        // SDK message.
        List<MessageInfo> needExtensionMessages = new ArrayList<>();
        for (MessageInfo message : messages) {
            if (message.getSupportExtension() && message.getRawMessage() != null) {
                needExtensionMessages.add(message);
            }
        }

        if (!needReceiptMessages.isEmpty()) {
            List<V2TIMMessage> v2Messages = new ArrayList<>();
            for (MessageInfo m : needReceiptMessages) {
                if (m.getRawMessage() != null) {
                    v2Messages.add(m.getRawMessage());
                }
            }
            if (!v2Messages.isEmpty()) {
                // Receipts are fetched in one batched call; for example, three own
                // receipt-requesting messages produce a single request.
                V2TIMManager.getMessageManager()
                        .getMessageReadReceipts(v2Messages, new ReadReceiptsCallback(messageStore));
            }
        }

        if (!needExtensionMessages.isEmpty()) {
            for (MessageInfo message : needExtensionMessages) {
                if (message.getRawMessage() != null) {
                    // Extensions are fetched with one call per message, each with its own callback
                    // holding that MessageInfo, so every result can be tied back to its message.
                    V2TIMManager.getMessageManager().getMessageExtensions(
                            message.getRawMessage(),
                            new MessageExtensionsCallback(message, messageStore)
                    );
                }
            }
        }
        return Unit.INSTANCE;
    }
}
