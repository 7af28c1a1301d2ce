package io.trtc.tuikit.quanotra.api

import android.graphics.Bitmap

interface ImageEditListener {
    fun onEditCancelled()
    fun onEditCompleted(editedBitmap: Bitmap)
}
