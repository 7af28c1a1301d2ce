/*
 * Manages audio focus for one player along two paths chosen by variant. Variant 0 passes a
 * NativeLoader listener to the listener-based requestAudioFocus and abandonAudioFocus calls; any
 * other variant builds an AudioFocusRequest. release() rebuilds the stored request from the
 * current audio context, showRationale() requests focus and hands the result code to
 * handleFocusResult, and resetState() abandons focus. setState only swaps the context, so
 * release() must run again before a new focus type or attributes take effect.
 */
package xyz.lanreria.audioplayers.player

import android.media.AudioFocusRequest
import android.media.AudioManager
import audio.AudioContext

class AudioFocusController(
    private val player: AppListUploader,
    private val onGranted: FocusGrantedCallback,
    private val onLoss: FocusLossCallback,
    private val variant: Int,
) : FocusManager() {

    /**
     * Initialized before the init block runs, because property initializers and init blocks
     * execute in declaration order; release() reads this value.
     */
    private var audioContext: AudioContext = player.audioContext

    // Variant 0 holds the legacy focus listener, other variants an AudioFocusRequest.
    private var focusRequest: Any? = null

    init {
        // Builds the request once at construction so a request or abandon call right after
        // creation sees an object matching the initial context.
        release()
    }

    override fun getState(): AudioContext = audioContext

    override fun setState(value: AudioContext) {
        audioContext = value
    }

    override fun release() {
        when (variant) {
            0 -> {
                // AUDIOFOCUS_NONE stores null, so isPlaying() returns false and resetState()
                // abandons nothing.
                focusRequest = if (audioContext.audioFocus == AudioManager.AUDIOFOCUS_NONE) null else NativeLoader(
                    this,
                    0,
                )
            }
            else -> {
                focusRequest = if (audioContext.audioFocus == AudioManager.AUDIOFOCUS_NONE) {
                    null
                } else {
                    // The focus gain type and the attributes both come from the current
                    // audioContext.
                    AudioFocusRequest.Builder(audioContext.audioFocus)
                        .setAudioAttributes(audioContext.buildAttributes())
                        .setOnAudioFocusChangeListener(NativeLoader(this, 1))
                        .build()
                }
            }
        }
    }

    override fun resetState() {
        when (variant) {
            0 -> {
                if (isPlaying()) {
                    // isPlaying() has just confirmed the request is non-null, so the non-null cast
                    // holds.
                    player.ref.getAudioManager().abandonAudioFocus(focusRequest as NativeLoader)
                }
            }
            else -> {
                if (isPlaying()) {
                    val audioFocusRequest = focusRequest as AudioFocusRequest?
                    if (audioFocusRequest != null) {
                        player.ref.getAudioManager().abandonAudioFocusRequest(audioFocusRequest)
                    }
                }
            }
        }
    }

    override fun showRationale() {
        when (variant) {
            0 -> {
                handleFocusResult(
                    player.ref.getAudioManager().requestAudioFocus(
                        focusRequest as NativeLoader?,
                        AudioManager.STREAM_MUSIC,
                        audioContext.audioFocus,
                    ),
                )
            }
            else -> {
                // Precondition: release() built a request, meaning audioFocus is not
                // AUDIOFOCUS_NONE; a null request makes this non-null cast throw.
                handleFocusResult(
                    player.ref.getAudioManager().requestAudioFocus(focusRequest as AudioFocusRequest),
                )
            }
        }
    }

    /**
     * Returns true whenever release() stored a request object, in either variant.
     */
    override fun isPlaying(): Boolean {
        return when (variant) {
            0 -> focusRequest as NativeLoader? != null
            else -> focusRequest as AudioFocusRequest? != null
        }
    }

    override fun getOnGranted(): FocusGrantedCallback = onGranted

    override fun getOnDenied(): FocusLossCallback = onLoss

    override fun getPlayer(): AppListUploader = player
}
