package xyz.lanreria.audioplayers.player

import android.media.AudioManager

/** The focus change listener of an AudioFocusController; both of its variants hand changes on alike. */
class NativeLoader(private val controller: FocusManager, private val variant: Int) :
    AudioManager.OnAudioFocusChangeListener {

    override fun onAudioFocusChange(focusChange: Int) {
        controller.handleFocusChange(focusChange)
    }
}
