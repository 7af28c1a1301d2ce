/*
 * Publishes the SDK's speech-to-text result for one voice message as "onVoiceConvertedToText",
 * with the message ID, language and recognised text, then completes the handler. Both null and
 * empty text count as failure, with code 6017 and no event. SDK errors are forwarded with a
 * non-null description.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher;

import kotlin.Pair;

public final class VoiceToTextCallback implements V2TIMValueCallback<String> {
    public final CompletionHandler handler;
    public final String messageID;
    public final String language;

    public VoiceToTextCallback(CompletionHandler handler, String messageID, String language) {
        this.handler = handler;
        this.messageID = messageID;
        this.language = language;
    }

    @Override
    public void onSuccess(String text) {
        // For example, "" fails with 6017, while "hi" is broadcast as asrText and followed by
        // success.
        if (text != null && !text.isEmpty()) {
            MessageEventDispatcher.notifyObservers("onVoiceConvertedToText", kotlin.collections.MapsKt.mapOf(new Pair[]{
                    new Pair<>("messageID", messageID),
                    new Pair<>("language", language),
                    new Pair<>("asrText", text)
            }));
            if (handler != null) {
                handler.onSuccess();
            }
        } else if (handler != null) {
            // Failure is reported only when a handler exists; without one, an empty result is
            // dropped with no event.
            handler.onFailure(6017, "Conversion result is null");
        }
    }

    @Override
    public void onError(int code, String desc) {
        if (handler != null) {
            handler.onFailure(code, desc != null ? desc : "");
        }
    }
}
