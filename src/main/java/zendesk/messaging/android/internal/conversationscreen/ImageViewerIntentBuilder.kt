/*
 * Builds an Intent that starts ImageViewerActivity and carries the credentials, plus the
 * conversation id under a fixed extra key only when an id is given.
 */
package zendesk.messaging.android.internal.conversationscreen

import android.content.Intent
import androidx.fragment.app.FragmentActivity

internal class ImageViewerIntentBuilder(context: FragmentActivity,
                           credentials: String,
                           conversationId: String?) {

    val intent: Intent = Intent(context, ImageViewerActivity::class.java)
    init {
        intent.credentials = credentials
        conversationId?.let {
             intent.apply { putExtra("ConversationFragment.ARG_CONVERSATION_ID", it)
       }}
    }
}
