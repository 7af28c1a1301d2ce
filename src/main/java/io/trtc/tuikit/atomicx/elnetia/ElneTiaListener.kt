/*
 * Callbacks for a media picker's outcomes: cancellation, per-item processing progress with an
 * error flag, processing completion, and confirmed picks with optional text.
 */
package io.trtc.tuikit.atomicx.elnetia

interface ElneTiaListener {
    fun onCancel()
    fun onMediaProcessing(albumMedia: AlbumMedia, progress: Float, error: Boolean)
    fun onMediaProcessed()
    //Callback for pick results.
    fun onPickConfirm(pickedAlbumMedias: List<AlbumMedia>, textMessage: String?)
}
