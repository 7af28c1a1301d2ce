package app.media

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import android.provider.MediaStore
import android.util.Size
import android.widget.ImageView
import io.trtc.tuikit.quanotra.api.ElneTiaMediaType
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

/**
 * Async thumbnail loader.
 *
 * ## Design
 *
 * 1. **Separate dispatchers** — `loadDispatcher` and `decodeDispatcher` are each limited
 *    to the number of available processors, kept between 4 and 8.
 * 2. **`concurrencyLimiter`** — a semaphore that bounds how many thumbnails are loaded
 *    at the same time.
 * 3. **`memoryCache`** — a bitmap cache sized to an eighth of the maximum heap, in KiB.
 */
class ThumbnailLoader(val context: Context) {

    private val resolver: ContentResolver = context.applicationContext.contentResolver

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    // Separate dispatchers so that each layer controls its own parallelism.
    val loadDispatcher =
        Dispatchers.IO.limitedParallelism(Runtime.getRuntime().availableProcessors().coerceIn(4, 8))
    private val decodeDispatcher =
        Dispatchers.IO.limitedParallelism(Runtime.getRuntime().availableProcessors().coerceIn(4, 8))

    // Limit overall concurrency of thumbnail loads
    val concurrencyLimiter = Semaphore((Runtime.getRuntime().availableProcessors() / 2).coerceIn(2, 4))

    // Concurrent set of request keys
    val activeKeys = ConcurrentHashMap.newKeySet<String>()

    /**
     * A 256 MiB heap gives 262144 / 8 = 32768.
     */
    val memoryCache = BitmapCache((Runtime.getRuntime().maxMemory() / 1024).toInt() / 8)

    /**
     * Loads a thumbnail on [decodeDispatcher] while holding a permit of [concurrencyLimiter].
     * A watchdog coroutine in [scope] gives the permit back if the scope is cancelled
     * before the load finishes; the permit is released only once.
     */
    suspend fun loadThumbnail2(
        key: String,
        uri: Uri,
        mediaType: ElneTiaMediaType,
        cancellationSignal: CancellationSignal,
    ): LoadResult {
        concurrencyLimiter.acquire()
        val released = AtomicBoolean(false)
        // This lives in scope rather than the caller, so the permit is returned when scope is
        // cancelled even if the caller is still suspended.
        val watchdog = scope.launch {
            try {
                awaitCancellation()
            } finally {
                if (released.compareAndSet(false, true)) {
                    concurrencyLimiter.release()
                }
            }
        }
        try {
            return withContext(decodeDispatcher) {
                // A cache hit still holds a permit until the finally block.
                memoryCache.get(key)?.let { return@withContext BitmapItem(it) }
                val result = decodeThumbnail(uri, mediaType, cancellationSignal)
                if (result is BitmapItem) {
                    memoryCache.put(key, result.bitmap)
                }
                result
            }
        } finally {
            // Cancelling the watchdog also runs its finally block; both paths check released, so
            // the permit goes back once.
            watchdog.cancel()
            if (released.compareAndSet(false, true)) {
                concurrencyLimiter.release()
            }
        }
    }

    @Throws(IOException::class)
    fun decodeThumbnail(
        uri: Uri,
        mediaType: ElneTiaMediaType,
        cancellationSignal: CancellationSignal,
    ): LoadResult {
        val isVideo = mediaType == ElneTiaMediaType.VIDEO
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                val bitmap = resolver.loadThumbnail(uri, Size(256, 256), cancellationSignal)
                return BitmapItem(bitmap)
            } catch (e: Exception) {
                // Checked first so a cancelled load reports CANCELED instead of falling back to a
                // full decode.
                if (cancellationSignal.isCanceled) return LoadOutcome.CANCELED
                // Videos take no stream fallback, because BitmapFactory decodes only still images.
                if (isVideo) return LoadOutcome.FAILED
                // For images, fall through to inputStream-based decode
            }
        } else {
            // Below API 29: use deprecated MediaStore.Thumbnails APIs
            val id = runCatching {
                if (isVideo) ContentUris.parseId(uri) else ContentUris.parseId(uri)
            }.getOrNull()
            val bitmap = if (id != null) {
                // RGB_565 uses 2 bytes per pixel instead of 4.
                val options = BitmapFactory.Options().apply { inPreferredConfig = Bitmap.Config.RGB_565 }
                if (isVideo) {
                    MediaStore.Video.Thumbnails.getThumbnail(
                        resolver, id, MediaStore.Video.Thumbnails.MINI_KIND, options,
                    )
                } else {
                    MediaStore.Images.Thumbnails.getThumbnail(
                        resolver, id, MediaStore.Images.Thumbnails.MINI_KIND, options,
                    )
                }
            } else {
                null
            }
            if (bitmap != null) return BitmapItem(bitmap)
            if (isVideo) return LoadOutcome.FAILED
            // For images if simple thumbnail failed, fall through to inputStream decode
        }
        // Fallback to regular decode (read bounds, sample, then decode)
        val opt = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, opt) }
        var bitmap: Bitmap? = null
        // A null stream or an unreadable header leaves the bounds at zero, so the result is
        // FAILED.
        if (opt.outWidth > 0 && opt.outHeight > 0) {
            var sample = 1
            // Picks the largest power of two that keeps both sides at least 256. For 4000x3000 the
            // sample is 8, which decodes to 500x375.
            var w = opt.outWidth / 2
            var h = opt.outHeight / 2
            while (w >= 256 && h >= 256) {
                sample *= 2
                w /= 2
                h /= 2
            }
            val options = BitmapFactory.Options().apply {
                inSampleSize = sample
                inPreferredConfig = Bitmap.Config.RGB_565
            }
            // The first stream was consumed reading the bounds, so a fresh one is opened.
            bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        }
        if (bitmap != null) return BitmapItem(bitmap)
        return LoadOutcome.FAILED
    }

    suspend fun loadThumbnail(fromRepository: Boolean, key: String, uri: Uri, mediaType: ElneTiaMediaType, target: ImageView) =
        coroutineScope { LoadImageTask(fromRepository, this@ThumbnailLoader, key, uri, mediaType, target).load(this) }

    /**
     * Decodes uri with its EXIF orientation, its shorter side scaled to at most size.
     */
    fun loadImageThumbnail(uri: Uri, size: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (minOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= size) sample *= 2
        val bitmap = MediaUtils.decodeOriented(context, uri, BitmapFactory.Options().apply { inSampleSize = sample })
        return bitmap?.let { MediaUtils.scaleDown(it, size) }
    }
}
