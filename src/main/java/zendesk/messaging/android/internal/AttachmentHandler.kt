package zendesk.messaging.android.internal

import android.content.Context
import android.content.Intent

/**
 * The intents of the conversation screen's attach menu, for the app [app].
 */
internal class AttachmentHandler(val app: Context) {

    /** Picks one or more files of any type that can be opened. */
    fun createDocumentIntent(): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .setType("*/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
}
