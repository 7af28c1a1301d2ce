/*
 * Three audio quality levels, running from speech through default to music.
 */
package app.live;

public enum AudioQuality {

    V2TXLiveAudioQualitySpeech,
    V2TXLiveAudioQualityDefault,
    V2TXLiveAudioQualityMusic

}
