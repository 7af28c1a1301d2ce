// Stand-in for the Tencent LiteAV class TXAudioEffectManager (in-memory; see README): no audio.
package com.tencent.liteav.audio;

public class TXAudioEffectManager {
    /** Voice effects of the capture (changer, reverb, ear monitor): with no audio they change nothing. */
    public void setVoiceChangerType(int type) {
    }

    public void setVoiceReverbType(int type) {
    }

    public void enableVoiceEarMonitor(boolean enable) {
    }

    public void setVoiceEarMonitorVolume(int volume) {
    }
}
