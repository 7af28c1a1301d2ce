/*
 * Reports the outcome of pinning or unpinning a message in a group. On success it notifies
 * observers with "onMessagePinned", passing the message ID, group ID and the flag captured at
 * construction, then completes the handler. Failures reach only the handler.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher;

import kotlin.Pair;

public final class PinMessageCallback implements V2TIMCallback {
    public final String messageID;
    public final String groupID;
    /**
     * Sent as "isPinned" in the event, because onSuccess itself receives nothing that says which
     * operation succeeded.
     */
    public final boolean pinned;
    public final CompletionHandler handler;

    public PinMessageCallback(String messageID, String groupID, boolean pinned, CompletionHandler handler) {
        this.messageID = messageID;
        this.groupID = groupID;
        this.pinned = pinned;
        this.handler = handler;
    }

    @Override
    public void onSuccess() {
        MessageEventDispatcher.notifyObservers("onMessagePinned", kotlin.collections.MapsKt.mapOf(new Pair[]{
                new Pair<>("messageID", messageID),
                new Pair<>("groupID", groupID),
                new Pair<>("isPinned", pinned)
        }));
        if (handler != null) {
            handler.onSuccess();
        }
    }

    @Override
    public void onError(int code, String desc) {
        if (handler != null) {
            // A null description is replaced with an empty string.
            handler.onFailure(code, desc != null ? desc : "");
        }
    }
}
