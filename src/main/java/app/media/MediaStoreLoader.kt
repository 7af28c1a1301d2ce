/*
 * Reads the device's photo and video entries from MediaStore and turns each usable row into an
 * AlbumMediaModel. queryMedia runs the image query and then the video query on the IO dispatcher,
 * and passes each cursor to buildMediaList, which maps rows to models. No sort order is passed, so
 * images come before videos, each in the order the provider returns them. queryMediaListSync wraps
 * the same work for callers that cannot suspend.
 */
package app.media

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import io.trtc.tuikit.quanotra.api.AlbumMediaModel
import io.trtc.tuikit.quanotra.api.ElneTiaMediaType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class MediaStoreLoader(val context: Context) {
    val imagesUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val videosUri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    /**
     * Only the video projection adds DURATION, and buildMediaList reads that column only for the
     * video cursor.
     */
    val imageProjection: Array<String> = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATE_MODIFIED,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Images.Media.SIZE,
        MediaStore.Images.Media.MIME_TYPE,
        MediaStore.Images.Media.WIDTH,
        MediaStore.Images.Media.HEIGHT,
    )
    val videoProjection: Array<String> = arrayOf(
        MediaStore.Video.Media._ID,
        MediaStore.Video.Media.DATE_MODIFIED,
        MediaStore.Video.Media.DISPLAY_NAME,
        MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Video.Media.SIZE,
        MediaStore.Video.Media.MIME_TYPE,
        MediaStore.Video.Media.WIDTH,
        MediaStore.Video.Media.HEIGHT,
        MediaStore.Video.Media.DURATION,
    )

    /**
     * With both flags false no query runs and an empty list comes back. A null cursor from the
     * resolver adds nothing for that kind. Each cursor is closed by use even if mapping throws.
     */
    suspend fun queryMedia(includeImages: Boolean, includeVideos: Boolean): List<AlbumMediaModel> =
        withContext<List<AlbumMediaModel>?>(Dispatchers.IO) {
            val result = ArrayList<AlbumMediaModel>()
            if (includeImages) {
                context.contentResolver.query(imagesUri, imageProjection, null, null, null)?.use { cursor ->
                    result.addAll(buildMediaList(cursor, true))
                }
            }
            if (includeVideos) {
                context.contentResolver.query(videosUri, videoProjection, null, null, null)?.use { cursor ->
                    result.addAll(buildMediaList(cursor, false))
                }
            }
            result
        } ?: emptyList()

    /**
     * Blocks the calling thread until both queries finish, then keeps the first limit items, so a
     * limit no larger than the image count leaves out every video. limit must not be negative,
     * because take rejects it.
     */
    fun queryMediaListSync(includeImages: Boolean, includeVideos: Boolean, limit: Int): List<AlbumMediaModel> =
        runBlocking { queryMedia(includeImages, includeVideos) }.take(limit)

    private fun buildMediaList(cursor: Cursor, isImage: Boolean): ArrayList<AlbumMediaModel> {
        // The Images column constants name the shared MediaColumns fields, so these lookups also
        // find the same columns in the video cursor. A missing column yields -1.
        val idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID)
        val dateIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)
        val nameIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
        val albumIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        val sizeIndex = cursor.getColumnIndex(MediaStore.Images.Media.SIZE)
        val typeIndex = cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)
        val widthIndex = cursor.getColumnIndex(MediaStore.Images.Media.WIDTH)
        val heightIndex = cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT)
        val durationIndex = if (isImage) -1 else cursor.getColumnIndex(MediaStore.Video.Media.DURATION)
        val baseUri = if (isImage) imagesUri else videosUri
        val result = ArrayList<AlbumMediaModel>()
        while (cursor.moveToNext()) {
            // A missing width or height column gives -1, which the check below treats like an
            // unknown size.
            val width = if (widthIndex != -1) cursor.getInt(widthIndex) else -1
            val height = if (heightIndex != -1) cursor.getInt(heightIndex) else -1
            // Entries without known dimensions are skipped
            val item = if (width > 0 && height > 0) {
                // A row without an id is dropped, because the id builds both the content Uri and
                // the mediaId.
                val rawId = if (idIndex != -1) cursor.getInt(idIndex) else -1
                if (rawId == -1) null else {
                    val idText = rawId.toString()
                    // For id 42 this appends "42" to the external images or videos Uri.
                    val uri = Uri.withAppendedPath(baseUri, idText)
                    val mimeType = if (typeIndex == -1) null else cursor.getString(typeIndex)
                    val safeMimeType = mimeType ?: ""
                    val displayName = if (nameIndex == -1) null else cursor.getString(nameIndex)
                    val safeDisplayName = displayName ?: ""
                    val album = if (albumIndex == -1) null else cursor.getString(albumIndex)
                    val safeAlbum = album ?: ""
                    // An entry with no album name is grouped under the key "0".
                    val bucketKey = if (safeAlbum.isEmpty()) "0" else safeAlbum
                    // Missing date or size columns fall back to 0.
                    val dateModified = if (dateIndex != -1) cursor.getLong(dateIndex) else 0L
                    val size = if (sizeIndex != -1) cursor.getLong(sizeIndex) else 0L
                    val mediaId: String
                    val duration: Int
                    val type: ElneTiaMediaType
                    if (isImage) {
                        mediaId = idText
                        duration = 0
                        // MIME types containing heic or heif, in any letter case, map to
                        // LIVE_PHOTO; every other image is PHOTO.
                        type = if (safeMimeType.contains("heic", true) || safeMimeType.contains("heif", true)) {
                            ElneTiaMediaType.LIVE_PHOTO
                        } else {
                            ElneTiaMediaType.PHOTO
                        }
                    } else {
                        // A missing duration column gives -1 here, while images always use 0.
                        duration = if (durationIndex != -1) cursor.getInt(durationIndex) else -1
                        // Offset keeps video ids apart from image ids
                        mediaId = (rawId.toLong() + 10000000000L).toString()
                        type = ElneTiaMediaType.VIDEO
                    }
                    // The third argument is false for every row built here.
                    AlbumMediaModel(
                        mediaId,
                        uri,
                        false,
                        safeDisplayName,
                        bucketKey,
                        dateModified,
                        size,
                        type,
                        duration,
                    )
                }
            } else {
                null
            }
            if (item != null) {
                result.add(item)
            }
        }
        return result
    }
}
