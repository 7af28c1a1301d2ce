package xyz.lanreria.audioplayers.player

import android.media.AudioManager
import audio.AudioContext

/**
 * The audio focus role of app/chat/util/ChatHelpers (its abstract members moved here): a player
 * asks for focus before it starts, and the focus it gets or loses goes to its callbacks.
 * AudioFocusController is the one kind.
 */
abstract class FocusManager {

    /** Requests focus. */
    abstract fun showRationale()

    abstract fun isPlaying(): Boolean

    abstract fun resetState()

    abstract fun release()

    abstract fun setState(state: AudioContext)

    abstract fun getState(): AudioContext

    abstract fun getPlayer(): AppListUploader

    abstract fun getOnGranted(): () -> Unit

    abstract fun getOnDenied(): (Boolean) -> Unit

    /** A context that wants no focus plays at once. */
    fun maybeRequestAudioFocus() {
        if (getState().audioFocus == AudioManager.AUDIOFOCUS_NONE) getOnGranted()() else showRationale()
    }

    fun handleFocusResult(result: Int) {
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) getOnGranted()()
    }

    /** A transient loss passes true, a lasting one false. */
    fun handleFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> getOnGranted()()
            AudioManager.AUDIOFOCUS_LOSS -> getOnDenied()(false)
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> getOnDenied()(true)
        }
    }
}
