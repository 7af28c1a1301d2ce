package io.trtc.tuikit.atomicx.elnetia

import io.trtc.tuikit.quanotra.api.AlbumMediaModel
import io.trtc.tuikit.quanotra.api.ElneTiaMediaType

/**
 * A picked item as the listener reports it: mediaPath is the processed file in the cache, isOrigin
 * tells an uncompressed copy.
 */
data class AlbumMedia(
    val id: String,
    val mediaType: AlbumMediaType,
    val mediaPath: String?,
    val isOrigin: Boolean,
    val fileSize: Long,
    val duration: Int,
    val videoThumbnailPath: String?,
) {
    fun toMap(): Map<String, Any?> = mapOf(
        "id" to id,
        "mediaType" to mediaType.name,
        "mediaPath" to mediaPath,
        "isOrigin" to isOrigin,
        "fileSize" to fileSize,
        "duration" to duration,
        "videoThumbnailPath" to videoThumbnailPath,
    )

    companion object {
        fun from(model: AlbumMediaModel) = AlbumMedia(
            model.id,
            if (model.type == ElneTiaMediaType.VIDEO) AlbumMediaType.VIDEO else AlbumMediaType.IMAGE,
            model.mediaPath,
            model.origin,
            model.size,
            model.duration,
            model.videoThumbnailPath,
        )
    }
}
