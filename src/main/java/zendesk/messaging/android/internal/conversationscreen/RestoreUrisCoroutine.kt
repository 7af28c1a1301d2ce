/*
 * Rebuilds upload entries from URI strings kept in the view model's saved state. For each URI it
 * queries the content resolver for a display name and a size, then uploads the entries to the
 * conversation named by the UploadFilesForRestoredUris event. After the upload it clears the saved
 * list. A missing key is treated as an empty list.
 */
package zendesk.messaging.android.internal.conversationscreen

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import kotlinx.coroutines.CoroutineScope
import files.LocalAttachment as UploadFile

internal class RestoreUrisCoroutine(
    private val model: ConversationScreenViewModel,
    private val conversationScreenAction: ConversationScreenEvent
) {
    suspend fun invoke(scope: CoroutineScope) {
        val restoredUrisKey: List<String> =
            model.savedStateHandle.get<List<String>>("RESTORED_URIS_KEY") ?: emptyList()

        val fileDataList: List<UploadFile> = restoredUrisKey.map {

            val contentResolver: ContentResolver = model.fileInfoResolver.context.contentResolver
            val fileUri: Uri = Uri.parse(it)
            // The query can return null. In that case the name stays empty and the size stays 0.
            val cursor: Cursor? = contentResolver.query(fileUri, null, null, null, null)
            var filename: String = ""
            var filesize: Long = 0
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndex returns -1 when a column is absent, and the checks below skip
                    // that column.
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    if (nameIndex >= 0) filename = cursor.getString(nameIndex) ?: ""
                    if (sizeIndex >= 0) filesize = cursor.getLong(sizeIndex)
                }
            } finally {
                // The finally block closes the cursor even when reading it throws.
                cursor?.close()
            }
            val mimetype =
                com.bumptech.glide.c_2.v(fileUri)

            UploadFile(
                uri = fileUri.toString(),
                name = filename,
                size = filesize,
                mimeType = mimetype
            )
        }

        // The event must be an UploadFilesForRestoredUris, or the cast throws here before the
        // saved list is cleared, and the URIs remain stored.
        model.uploadFiles(
            scope = scope,
            files = fileDataList,
            conversationId = (conversationScreenAction as UploadFilesForRestoredUris).conversationId
        )

        // only upload each set of data once
        model.savedStateHandle["RESTORED_URIS_KEY"] = emptyList<String>()
    }
}
