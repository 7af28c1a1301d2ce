/*
 * Compresses a batch of selected media in the background and reports progress through a listener.
 * compressMedia queues every item into a closed channel, launches an IO job given that channel and
 * the settings, waits for it, then calls onMediaProcessed on the main thread. processChannel
 * consumes the channel one item at a time, so one failing item does not stop the rest.
 */
package app.media

import android.content.Context
import io.trtc.tuikit.quanotra.api.AlbumMediaModel
import io.trtc.tuikit.quanotra.api.ElneTiaMediaProcessListener
import io.trtc.tuikit.quanotra.api.CompressQuality
import io.trtc.tuikit.quanotra.api.SelectedMediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaCompressor2(context: Context) {
    internal val encoder = MediaCompressor(context)
    val thumbnailLoader = ThumbnailLoader(context)

    suspend fun processChannel(
        channel: Channel<AlbumMediaModel>,
        quality: CompressQuality?,
        shortSide: Int,
        listener: ElneTiaMediaProcessListener
    ) {
        for (item in channel) {
            try {
                encoder.process(item, quality, shortSide, listener)
            } catch (e: Throwable) {
                item.id
                item.mediaName
                e.message
                withContext(Dispatchers.Main) {
                    // A failing item is reported as finished, with progress 1 and the true flag,
                    // before the loop moves on.
                    listener.onMediaProcessing(item, 1f, true)
                }
            }
        }
    }

    suspend fun sendToChannel(items: ArrayList<AlbumMediaModel>): Channel<AlbumMediaModel> {
        // With UNLIMITED capacity send never suspends, so the whole list is queued before any
        // consumer runs.
        val channel = Channel<AlbumMediaModel>(Channel.UNLIMITED)
        for (item in items) {
            channel.send(item)
        }
        // Closing lets a consumer's for loop end after the last item instead of waiting forever.
        channel.close()
        return channel
    }

    suspend fun compressMedia(
        items: List<SelectedMediaItem>,
        quality: CompressQuality?,
        shortSide: Int,
        listener: ElneTiaMediaProcessListener
    ) {
        val mediaList = ArrayList(items.map { it.media })
        mediaList.size
        quality?.toString()
        val channel = sendToChannel(mediaList)
        // Workers drain the shared channel inside this scope
        coroutineScope {
            launch(Dispatchers.IO, block = ProcessJobCoroutine(this@MediaCompressor2, channel, quality, shortSide, listener))
        }
        mediaList.size
        withContext(Dispatchers.Main) {
            listener.onMediaProcessed()
        }
    }
}
