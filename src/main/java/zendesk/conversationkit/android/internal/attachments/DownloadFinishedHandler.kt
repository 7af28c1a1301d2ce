/*
 * Checks one download a minute after it starts and reports it as failed if it has stalled. handle
 * suspends for POLL_DELAY_MILLIS and then queries the coordinator's DownloadManager for
 * downloadId. For a pending or paused status, it removes the download and sends a
 * UserIdentityAction with the stored names into the coordinator's channel.
 */
package zendesk.conversationkit.android.internal.attachments

import android.annotation.SuppressLint
import android.app.DownloadManager
import kotlinx.coroutines.delay
import zendesk.conversationkit.android.internal.UserActionContainer
import ui.UserIdentityAction

internal class DownloadFinishedHandler(
    private val coordinator: AttachmentsDownloadCoordinator,
    private val downloadId: Long,
    private val fileName: String,
    private val messageId: String,
    private val conversationId: String
) {
    /**
     * Silences lint's warning that getColumnIndex may return -1.
     */
    @SuppressLint("Range")
    suspend fun handle() {
        delay(AttachmentsDownloadCoordinator.POLL_DELAY_MILLIS)
        val query = DownloadManager.Query().setFilterById(downloadId)
        coordinator.downloadManager.query(query).use { cursor ->
            if (cursor.moveToFirst()) {
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                cursor.close()
                // Running, successful or failed downloads are left to the receiver; anything else
                // counts as failed.
                if (status != DownloadManager.STATUS_SUCCESSFUL && status != DownloadManager.STATUS_RUNNING &&
                    status != DownloadManager.STATUS_FAILED
                ) {
                    // If the download row is missing, moveToFirst fails and nothing is removed or
                    // reported.
                    coordinator.downloadManager.remove(downloadId)
                    // The send suspends until a mergedEvents collector takes the event, so handle
                    // returns only after the event is delivered.
                    coordinator.downloadEvents.send(
                        UserActionContainer(
                            UserIdentityAction(
                                originalFileName = fileName,
                                messageId = messageId,
                                conversationId = conversationId
                            )
                        )
                    )
                }
            }
        }
    }
}
