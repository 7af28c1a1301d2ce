package elnetia.listener

import io.trtc.tuikit.quanotra.api.AlbumMediaModel

/**
 * Taps on the preview's strip of selected items.
 */
interface ThumbnailClickListener {
    fun onDeleteClick(media: AlbumMediaModel)
    fun onThumbnailClick(media: AlbumMediaModel)
}
