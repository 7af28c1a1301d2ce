/*
 * Adapts an AudioRecorderHandler to a Kotlin one-argument function: invoke() unboxes its argument
 * as an Integer and passes it, with the stored handler, to one of two static handler methods
 * chosen by kind.
 */
package com.tencent.cloud.tuikit.flutter.tuichatkit.audiorecorder;

import kotlin.jvm.functions.Function1;

public final class AudioRecorderHandlerFunction implements Function1 {
    // Selects which handler callback invoke() forwards to.
    public final int kind;
    public final AudioRecorderHandler handler;

    public AudioRecorderHandlerFunction(AudioRecorderHandler audioRecorderHandler, int kind) {
        this.kind = kind;
        this.handler = audioRecorderHandler;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // An argument that is not an Integer throws ClassCastException.
        int intValue = ((Integer) obj).intValue();
        switch (kind) {
            case 0:
                return AudioRecorderHandler.handleRecordEvent(this.handler, intValue);
            default:
                return AudioRecorderHandler.handleRecordCallback(this.handler, intValue);
        }
    }
}
