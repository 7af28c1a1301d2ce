package io.trtc.tuikit.atomicxcore.impl.view.call.grid

import android.view.GestureDetector

/**
 * The gesture listener of a participant's view in the call grid. It consumes no touch, so a tap
 * reaches the view's click listener, which shows the participant large.
 */
internal class SelectFieldRendering(val participant: Participant) : GestureDetector.SimpleOnGestureListener()
