/*
 * Decodes, shrinks and caches picked media. Video thumbnails come from the first sync frame and
 * are shrunk by scaleDown, while images are decoded and turned upright by decodeOriented from
 * their EXIF orientation. copyToCache and saveBitmapToCache write into album_picker_cache under
 * the app cache directory, naming files from a timestamp, part of the media name and a random UUID
 * so repeated calls get distinct names. scaleDown and decodeOriented recycle their input bitmap
 * when they return a new one.
 */
package app.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.math.min

object MediaUtils {
    val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)

    /**
     * Returns null when the source can't be opened, has no frame, or any step throws. The
     * retriever is released in every case, and a failure while releasing is ignored.
     */
    fun loadVideoThumbnail(context: Context, videoUri: Uri, targetSize: Int): Bitmap? {
        val retriever = MediaMetadataRetriever()
        var bitmap: Bitmap? = null
        try {
            retriever.setDataSource(context, videoUri)
            // Time 0 with OPTION_CLOSEST_SYNC takes the sync frame nearest the start of the video.
            val frame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            bitmap = if (frame != null) scaleDown(frame, targetSize) else null
        } catch (t: Throwable) {
            t.message
        } finally {
            runCatching { retriever.release() }
        }
        return bitmap
    }

    @Throws(IOException::class)
    fun decodeOriented(context: Context, uri: Uri, options: BitmapFactory.Options?): Bitmap? {
        // A null stream or a failed decode returns null before any EXIF work, and so do options
        // that ask only for bounds, because decodeStream then returns no bitmap.
        val source = context.contentResolver.openInputStream(uri)?.use { input ->
            BitmapFactory.decodeStream(input, null, options)
        } ?: return null
        val orientation = runCatching {
            // EXIF is read from a second stream because the decode consumed the first one. Any
            // failure while reading it counts as normal orientation.
            context.contentResolver.openInputStream(uri)?.use { input ->
                ExifInterface(input).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            } ?: ExifInterface.ORIENTATION_NORMAL
        }.getOrDefault(ExifInterface.ORIENTATION_NORMAL)
        val matrix = Matrix()
        // Each case builds the transform that shows the stored pixels upright. Normal, undefined
        // and unknown values return the decoded bitmap unchanged.
        when (orientation) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1f, 1f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1f, -1f)
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.postRotate(90f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.postRotate(270f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            else -> return source
        }
        // If building the transformed copy fails, the original bitmap is returned as is.
        val rotated = runCatching { Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true) }
            .getOrElse { t ->
                t.message
                source
            }
        // The source is recycled only when a new bitmap was made, so the returned bitmap is never
        // a recycled one.
        if (rotated !== source) source.recycle()
        return rotated
    }

    /**
     * Shrinks the bitmap so its shorter side equals targetSize and keeps the aspect ratio:
     * 4000x3000 with targetSize 300 gives ratio 0.1 and 400x300. A targetSize of 0 or less, or a
     * bitmap already small enough, comes back unchanged. When a new bitmap is made the input is
     * recycled, so callers must use only the returned one.
     */
    fun scaleDown(bitmap: Bitmap, targetSize: Int): Bitmap {
        if (targetSize <= 0) return bitmap
        val size = min(bitmap.width, bitmap.height)
        if (size <= targetSize) return bitmap
        val ratio = targetSize.toFloat() / size.toFloat()
        // coerceAtLeast keeps very thin images from rounding to a side of 0 pixels.
        val width = (bitmap.width * ratio).toInt().coerceAtLeast(1)
        val height = (bitmap.height * ratio).toInt().coerceAtLeast(1)
        val result = Bitmap.createScaledBitmap(bitmap, width, height, true)
        if (result !== bitmap) bitmap.recycle()
        return result
    }

    /**
     * Returns null for a null uri or when any step throws. The name part is what follows the last
     * dot of mediaName, so "clip.mp4" gives "mp4", and a name with no dot is used whole.
     */
    fun copyToCache(context: Context, uri: Uri?, mediaName: String): File? {
        if (uri == null) return null
        return runCatching {
            val dir = File(context.cacheDir, "album_picker_cache")
            if (!dir.exists()) dir.mkdirs()
            val timestamp = dateFormat.format(Date())
            val suffix = getMimeExtension(context, uri)
            val name = mediaName.substringAfterLast(".", mediaName).ifEmpty { "media" }
            val dest = File(dir, "${timestamp}_${name}_${UUID.randomUUID()}$suffix")
            context.contentResolver.openInputStream(uri)?.use { input ->
                dest.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            dest
        }.getOrNull()
    }

    fun getMimeExtension(context: Context, uri: Uri): String {
        val mimeType = context.contentResolver.getType(uri) ?: return ""
        return when {
            mimeType.startsWith("image/") -> {
                // Keeps the subtype, so image/jpeg becomes .jpg and image/png becomes .png. A type
                // that is neither image nor video gets no suffix.
                val imageExt = mimeType.substringAfter("image/", mimeType).replace("jpeg", "jpg")
                ".$imageExt"
            }
            mimeType.startsWith("video/") -> {
                val videoExt = mimeType.substringAfter("video/", mimeType)
                ".$videoExt"
            }
            else -> ""
        }
    }
    
    /**
     * Writes JPEG at quality 90 whatever suffix is passed, and returns the file's absolute path,
     * or null if anything throws.
     */
    fun saveBitmapToCache(bitmap: Bitmap, mediaName: String, context: Context, suffix: String): String? {
        return try {
            val timestamp = dateFormat.format(Date())
            val name = mediaName.substringAfterLast(".", mediaName).ifEmpty { "media" }
            val dir = File(context.cacheDir, "album_picker_cache")
            if (!dir.exists()) dir.mkdirs()
            val dest = File(dir, "${timestamp}_${name}_${UUID.randomUUID()}$suffix")
            dest.outputStream().use { output ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output)
            }
            dest.absolutePath
        } catch (t: Throwable) {
            t.message
            null
        }
    }
}
