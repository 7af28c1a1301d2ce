package io.trtc.tuikit.quanotra.api

/**
 * Progress of processSelectedMedias: progress runs from 0 to 1 per item, error marks an item that
 * could not be processed; onMediaProcessed comes once after every item.
 */
interface ElneTiaMediaProcessListener {
    fun onMediaProcessing(media: AlbumMediaModel, progress: Float, error: Boolean)
    fun onMediaProcessed()
}
