/*
 * Adapter delegate for quick-reply entries in the conversation log. It claims only
 * QuickRepliesMessage entries, creates holders with the primary and card colors from settings, and
 * on bind passes the item, the holder and the reply listener into the holder's rendering update.
 * settings must be assigned before the first holder is created.
 */
package messaging.rendering

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.i_2
import zendesk.messaging.R
import zendesk.messaging.android.internal.conversationscreen.delegates.QuickReplyAdapterDelegate.ViewHolder as QuickReplyViewHolder
import model.ConversationLogEntry
import ak.MessagingTheme
import ak.QuickRepliesMessage
import app.adapter.AdapterDelegate
import app.serialization.ReplyAction as ReplyOption
import zendesk.ui.android.conversation.quickreply.QuickReplyRendering

internal class QuickReplyAdapterDelegate :
    AdapterDelegate<ConversationLogEntry, QuickRepliesMessage, QuickReplyViewHolder>() {

    /**
     * Read in createViewHolder; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var settings: MessagingTheme

    /**
     * Defaults to a no-op, so a selected reply is ignored until a listener is assigned.
     */
    var onReplyActionSelected: (ReplyOption) -> Unit = {}

    override fun isForViewType(
        item: ConversationLogEntry,
        items: List<ConversationLogEntry>
    ): Boolean = item is QuickRepliesMessage

    override fun createViewHolder(parent: ViewGroup): QuickReplyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.zma_view_message_log_entry_quick_reply, parent, false)
        return QuickReplyViewHolder(
            itemView,
            settings.onPrimaryColor,
            settings.onCardColor
        )
    }

    override fun bindViewHolder(
        item: QuickRepliesMessage,
        holder: QuickReplyViewHolder,
        payloads: List<Any>
    ) {
        // The listener's current value is passed at bind time. Assigning a new listener later
        // reaches only holders bound after that.
        holder.c.a(
            i_2(
                item,
                holder,
                onReplyActionSelected,
                7
            ) as (QuickReplyRendering) -> QuickReplyRendering
        )
    }
}
