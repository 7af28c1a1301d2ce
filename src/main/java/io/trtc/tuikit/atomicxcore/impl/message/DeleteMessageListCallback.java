/*
 * Relays the IM SDK's result for deleting several messages. On success it broadcasts
 * "onMessageDeleted" with the whole ID list to observers and then completes the caller's handler.
 * On error it only forwards the code and description to the handler.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher;

import java.util.ArrayList;

import kotlin.Pair;

public final class DeleteMessageListCallback implements V2TIMCallback {
    public final ArrayList<String> messageIDList;
    public final CompletionHandler handler;

    public DeleteMessageListCallback(ArrayList<String> messageIDList, CompletionHandler handler) {
        this.messageIDList = messageIDList;
        this.handler = handler;
    }

    @Override
    public void onSuccess() {
        // The event fires before the handler runs, so observers already reflect the deletion when
        // the caller's success code executes.
        MessageEventDispatcher.notifyObservers("onMessageDeleted", kotlin.collections.MapsKt.mapOf(new Pair<>("messageIDList", messageIDList)));
        if (handler != null) {
            handler.onSuccess();
        }
    }

    @Override
    public void onError(int code, String desc) {
        if (handler != null) {
            // A null description becomes an empty string, so the handler never receives null.
            handler.onFailure(code, desc != null ? desc : "");
        }
    }
}
