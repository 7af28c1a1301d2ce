/*
 * Receives the SDK's translation result, a string-to-string map, and publishes it as
 * "onMessageTranslated" with the message ID and target language before completing the handler. A
 * null map is treated as a failure with code 6017 and no event. SDK errors pass straight to the
 * handler.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher;

import java.util.HashMap;

import kotlin.Pair;

public final class TranslateMessageCallback implements V2TIMValueCallback<HashMap<String, String>> {
    public final CompletionHandler handler;
    public final String messageID;
    /**
     * Echoed in the event next to the result map, so observers get the requested language along
     * with the translations.
     */
    public final String targetLanguage;

    public TranslateMessageCallback(CompletionHandler handler, String messageID, String targetLanguage) {
        this.handler = handler;
        this.messageID = messageID;
        this.targetLanguage = targetLanguage;
    }

    @Override
    public void onSuccess(HashMap<String, String> result) {
        // A success with no value becomes a failure, so the caller never sees success without a
        // result; an empty map is not null and still counts as success.
        if (result == null) {
            if (handler != null) {
                handler.onFailure(6017, "Translation result is null");
            }
        } else {
            MessageEventDispatcher.notifyObservers("onMessageTranslated", kotlin.collections.MapsKt.mapOf(new Pair[]{
                    new Pair<>("messageID", messageID),
                    new Pair<>("targetLanguage", targetLanguage),
                    new Pair<>("translatedTextMap", result)
            }));
            if (handler != null) {
                handler.onSuccess();
            }
        }
    }

    @Override
    public void onError(int code, String desc) {
        if (handler != null) {
            handler.onFailure(code, desc != null ? desc : "");
        }
    }
}
