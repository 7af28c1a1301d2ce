/*
 * Adapter delegate for divider entries in the conversation log. It claims only DividerItem
 * entries, inflates the divider layout for them, and on bind builds a divider state whose colors
 * and text style depend on the divider type. The theme is given to each holder when the holder is
 * created, so it must be assigned before the first holder is made.
 */
package messaging.rendering

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.R as MaterialR
import zendesk.messaging.R
import zendesk.messaging.android.internal.conversationscreen.delegates.MessagesDividerAdapterDelegate.ViewHolder as MessagesDividerViewHolder
import zendesk.ui.android.R as UiR
import model.ConversationLogEntry
import messagelog.DividerItem as DividerMessage
import ak.DividerType
import ak.MessagingTheme
import app.adapter.AdapterDelegate
import app.ui.divider.DividerState as MessagesDividerState
import zendesk.messaging.android.internal.extension.b_2

internal class MessagesDividerAdapterDelegate :
    AdapterDelegate<ConversationLogEntry, DividerMessage, MessagesDividerViewHolder>() {

    /**
     * Must be set before createViewHolder runs; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var theme: MessagingTheme

    override fun isForViewType(item: ConversationLogEntry, items: List<ConversationLogEntry>): Boolean {
        return item is DividerMessage
    }

    override fun createViewHolder(parent: ViewGroup): MessagesDividerViewHolder {
        // The view is inflated with attachToRoot false, so the adapter, not the inflater, adds it
        // to the parent.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.zma_view_message_log_entry_messages_divider, parent, false)
        return MessagesDividerViewHolder(itemView, parent.context, theme)
    }

    override fun bindViewHolder(
        item: DividerMessage,
        holder: MessagesDividerViewHolder,
        payloads: List<Any>
    ) {
        val messagingTheme = holder.b
        // A new-messages divider shows its line and text in onNotifyColor with Body2 text. A
        // timestamp divider gets a transparent line, so only its Caption text shows.
        val dividerState = when (item.dividerType) {
            DividerType.NewMessagesDivider -> {
                MessagesDividerState(
                    dividerColor = messagingTheme.onNotifyColor,
                    textColor = messagingTheme.onNotifyColor,
                    textStyle = MaterialR.style.TextAppearance_MaterialComponents_Body2,
                )
            }
            DividerType.TimeStampDivider -> {
                MessagesDividerState(
                    dividerColor = ContextCompat.getColor(holder.a, UiR.color.zuia_color_transparent),
                    textColor = b_2.a(0.65f, messagingTheme.onBackgroundColor),
                    textStyle = MaterialR.style.TextAppearance_MaterialComponents_Caption,
                )
            }
        }
        // Each bind builds a fresh state from the current item; nothing is carried over from an
        // earlier bind.
        holder.c.a(MessagesDividerRender(item, dividerState, 0))
    }
}
