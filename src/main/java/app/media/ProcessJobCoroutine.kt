/*
 * Wraps the compressor's processChannel call as a suspending block over a CoroutineScope, so a
 * launcher can run it with the channel, quality, size limit and listener fixed at construction.
 */
package app.media

import io.trtc.tuikit.quanotra.api.AlbumMediaModel
import io.trtc.tuikit.quanotra.api.ElneTiaMediaProcessListener
import io.trtc.tuikit.quanotra.api.CompressQuality
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

internal class ProcessJobCoroutine(
    private val compressor: MediaCompressor2,
    private val channel: Channel<AlbumMediaModel>,
    private val quality: CompressQuality?,
    private val maxSize: Int,
    private val listener: ElneTiaMediaProcessListener,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        compressor.processChannel(channel, quality, maxSize, listener)
    }
}
