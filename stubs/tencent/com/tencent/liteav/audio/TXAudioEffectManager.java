// Stand-in for the Tencent LiteAV class TXAudioEffectManager (in-memory; see README): no audio.
package com.tencent.liteav.audio;

public class TXAudioEffectManager {
    /** There is no capture here; the volume changes nothing. */
    public void setVoiceCaptureVolume(int volume) {
    }
}
