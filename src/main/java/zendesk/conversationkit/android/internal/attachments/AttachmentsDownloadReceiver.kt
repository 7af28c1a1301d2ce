/*
 * Turns each download-complete broadcast into a UserActionContainer event on eventFlow. It reads
 * the download's status and title from DownloadManager, and it splits the title into message and
 * conversation ids and a display file name. A successful download whose file exists yields a
 * UserUpdateAction with that file. Any other status yields a UserIdentityAction.
 */
package zendesk.conversationkit.android.internal.attachments

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Environment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.io.File
import zendesk.conversationkit.android.internal.UserActionContainer
import ui.UserIdentityAction
import ui.UserUpdateAction

internal class AttachmentsDownloadReceiver (
    private val coroutineScope: CoroutineScope
) : BroadcastReceiver() {

    lateinit var downloadManager: DownloadManager

    /**
     * AttachmentsDownloadCoordinator sets this to true once it has registered this receiver.
     */
    var registered = false


    /**
     * Rendezvous channel: each send suspends until a collector of eventFlow takes the item.
     */
    private val downloadEvents = Channel<UserActionContainer>()

    internal val eventFlow = downloadEvents.receiveAsFlow()

    // Drops the two trailing "_"-separated ids from the download title and keeps the extension.
    private fun sanitizeFileName(fileName: String): String {
        // For example, "report_m1_c2.pdf" becomes base "report" and extension "pdf", so the result
        // is "report.pdf".
        val base = fileName.substringBeforeLast("_").substringBeforeLast("_")
        val extension = fileName.substringAfterLast(".")
        return base + "." + extension
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Reassigned on every broadcast, so the lateinit field is set before the query below uses
        // it.
        downloadManager = context.getSystemService(DownloadManager::class.java)!!
        intent?.let { it ->
            val downloadId = it.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            val query = DownloadManager.Query().setFilterById(downloadId)
            downloadManager.query(query).use { cursor ->
                if (cursor.moveToFirst()) {
                    val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    // The !! throws if the download row has no title, because every id and name
                    // below is derived from it.
                    val fileUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE))!!
                    // For "report_m1_c2.pdf", this gives the middle segment "m1".
                    val messageId = fileUri.substringBeforeLast("_").substringAfterLast("_")
                    // For "report_m1_c2.pdf", this gives "c2", the last segment without its
                    // extension.
                    val conversationId = fileUri.substringAfterLast("_").substringBeforeLast(".")
                    cursor.close()

                    // Only STATUS_SUCCESSFUL takes the first branch. Every other status, failed
                    // included, falls to else.
                    when (status) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            // The title is used as the file name inside the app's external
                            // Documents directory. If that file is missing, no event is sent.
                            val file =
                                File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), fileUri)
                            if (file.exists()) {

                                // onReceive cannot suspend, so the rendezvous send is moved into a
                                // coroutine on the injected scope.
                                coroutineScope.launch {
                                    downloadEvents.send(UserActionContainer(
                                    UserUpdateAction(
                                        attachment = file,
                                        originalFileName = sanitizeFileName(fileUri),
                                        messageId = messageId,
                                        conversationId = conversationId
                                    ))
                                    )
                                }
                            }
                        }
                        else -> {
                            coroutineScope.launch {
                                downloadEvents.send(UserActionContainer(
                                    UserIdentityAction(
                                        originalFileName = sanitizeFileName(fileUri),
                                        messageId = messageId,
                                        conversationId = conversationId
                                    ))
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
