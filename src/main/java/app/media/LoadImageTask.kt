package app.media

import android.net.Uri
import android.os.CancellationSignal
import android.widget.ImageView
import io.trtc.tuikit.quanotra.api.ElneTiaMediaType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class LoadImageTask(
    private val fromRepository: Boolean,
    private val repository: ThumbnailLoader,
    private val mediaId: String,
    private val uri: Uri,
    private val mediaType: ElneTiaMediaType,
    private val target: ImageView
) {
    /**
     * Loads through the repository, or through ThumbnailLoadCoroutine on loadDispatcher, then
     * shows the bitmap on target.
     */
    suspend fun load(scope: CoroutineScope) {
        val cancellationSignal = CancellationSignal()
        // Cancel the platform load when the coroutine finishes or is cancelled
        scope.coroutineContext[Job]?.invokeOnCompletion { cancellationSignal.cancel() }
        val result = if (fromRepository) {
            repository.loadThumbnail2(mediaId, uri, mediaType, cancellationSignal)
        } else {
            withContext(repository.loadDispatcher) {
                // A decode that throws counts as canceled when the signal was canceled, else as
                // failed; a bitmap is cached and a failed key remembered.
                if (!isActive) return@withContext LoadOutcome.CANCELED
                val decoded = runCatching { repository.decodeThumbnail(uri, mediaType, cancellationSignal) }
                    .getOrElse { if (cancellationSignal.isCanceled) LoadOutcome.CANCELED else LoadOutcome.FAILED }
                if (decoded is BitmapItem) repository.memoryCache.put(mediaId, decoded.bitmap)
                else if (decoded == LoadOutcome.FAILED) repository.activeKeys.add(mediaId)
                decoded
            }
        }
        // A cancelled scope never writes into target. Non-success results leave the image
        // unchanged.
        if (!scope.isActive) return
        if (result is BitmapItem) target.setImageBitmap(result.bitmap)
    }
}
