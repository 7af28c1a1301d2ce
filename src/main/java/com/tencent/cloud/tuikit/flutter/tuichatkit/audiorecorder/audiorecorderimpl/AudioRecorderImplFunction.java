/*
 * Wraps an AudioRecorderImpl as a Kotlin no-argument function whose invoke() calls one of two
 * static recorder methods with that instance and returns their result.
 */
package com.tencent.cloud.tuikit.flutter.tuichatkit.audiorecorder.audiorecorderimpl;

import kotlin.jvm.functions.Function0;

public final class AudioRecorderImplFunction implements Function0 {
    // Selects which recorder task invoke() runs.
    public final int kind;
    public final AudioRecorderImpl impl;

    public AudioRecorderImplFunction(AudioRecorderImpl audioRecorderImpl, int kind) {
        this.kind = kind;
        this.impl = audioRecorderImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 runs the recorder task; any other value, not only 1, runs the callback.
        switch (this.kind) {
            case 0:
                return AudioRecorderImpl.handleRecorderTask(this.impl);
            default:
                return AudioRecorderImpl.handleRecorderCallback(this.impl);
        }
    }
}
