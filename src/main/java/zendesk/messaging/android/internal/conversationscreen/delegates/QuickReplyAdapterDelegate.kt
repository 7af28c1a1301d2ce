package zendesk.messaging.android.internal.conversationscreen.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import zendesk.messaging.R
import zendesk.ui.android.conversation.quickreply.QuickReplyView

/** The quick replies row of the message log (messaging.rendering.QuickReplyAdapterDelegate draws it). */
internal object QuickReplyAdapterDelegate {

    /** [a] and [b] are the colours of the options' text and outline; [c] shows the options. */
    internal class ViewHolder(itemView: View, val a: Int, val b: Int) : RecyclerView.ViewHolder(itemView) {
        val c = itemView.requireViewById<QuickReplyView>(R.id.zma_quick_reply)
    }
}
