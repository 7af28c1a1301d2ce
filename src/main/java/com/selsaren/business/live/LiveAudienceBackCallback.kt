/*
 * Handles back presses for the audience screen from the moment it is built. In landscape it leaves
 * fullscreen by hiding the keyboard, clearing isFullscreen and forcing portrait; otherwise it
 * finishes the activity.
 */
package com.selsaren.business.live

import android.content.pm.ActivityInfo
import androidx.activity.OnBackPressedCallback

class LiveAudienceBackCallback(val activity: LiveAudienceActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val action = if (activity.isLandscape()) LiveExitAction.EXIT_FULLSCREEN else LiveExitAction.CLOSE_PAGE
        when (action) {
            LiveExitAction.EXIT_FULLSCREEN -> {
                activity.hideKeyboard()
                activity.isFullscreen = false
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            LiveExitAction.CLOSE_PAGE -> {
                activity.finish()
            }
        }
    }
}
