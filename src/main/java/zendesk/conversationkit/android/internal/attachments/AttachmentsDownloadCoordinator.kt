package zendesk.conversationkit.android.internal.attachments

import android.app.DownloadManager
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import java.util.concurrent.TimeUnit
import zendesk.conversationkit.android.internal.UserActionContainer

internal class AttachmentsDownloadCoordinator(
    val context: Context,
    val coroutineScope: CoroutineScope,
    attachmentsDownloadReceiver: AttachmentsDownloadReceiver
) {
    /**
     * Failure events from DownloadFinishedHandler; rendezvous, so handlers suspend until
     * mergedEvents is collected.
     */
    val downloadEvents = Channel<UserActionContainer>()

    /**
     * Both sources share one stream with no ordering between them.
     */
    val mergedEvents = merge(downloadEvents.receiveAsFlow(), attachmentsDownloadReceiver.eventFlow)

    val downloadManager =
        context.getSystemService(DownloadManager::class.java)!!

    companion object {
        // 60_000 ms.
        val POLL_DELAY_MILLIS: Long = TimeUnit.MINUTES.toMillis(1)
    }
}
