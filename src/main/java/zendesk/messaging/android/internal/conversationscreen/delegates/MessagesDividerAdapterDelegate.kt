package zendesk.messaging.android.internal.conversationscreen.delegates

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ak.MessagingTheme
import zendesk.ui.android.conversation.messagesdivider.MessagesDividerView

/** The divider row of the message log (messaging.rendering.MessagesDividerAdapterDelegate draws it). */
internal object MessagesDividerAdapterDelegate {

    /** [a] gives the colours of resources, [b] those of the theme; [c] shows the divider. */
    internal class ViewHolder(itemView: View, val a: Context, val b: MessagingTheme) : RecyclerView.ViewHolder(itemView) {
        val c = itemView as MessagesDividerView
    }
}
