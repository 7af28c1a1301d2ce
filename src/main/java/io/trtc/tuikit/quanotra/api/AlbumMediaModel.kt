package io.trtc.tuikit.quanotra.api

import android.graphics.Bitmap
import android.net.Uri

/**
 * One image or video of the album. The store keeps immutable copies; the processing steps set
 * mediaPath, origin and videoThumbnailPath on the instance they are given.
 */
data class AlbumMediaModel(
    val id: String,
    var uri: Uri,
    var origin: Boolean = false,
    val mediaName: String = "",
    val albumName: String = "",
    val dateModified: Long = 0L,
    val size: Long = 0L,
    val type: ElneTiaMediaType = ElneTiaMediaType.PHOTO,
    var duration: Int = 0,
    var editedBitmap: Bitmap? = null,
    var mediaPath: String? = null,
    var videoThumbnailPath: String? = null,
)
