package zendesk.messaging.android.internal.conversationscreen.delegates

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ak.MessagingTheme
import app.adapter.AdapterDelegate
import app.serialization.FailedMessage
import app.serialization.ImageContent
import app.serialization.Sent
import bubble.MessageDirection
import callback.ImageCellDirection
import callback.ImageCellState
import messagelog.ImageMessage
import model.ConversationLogEntry
import zendesk.ui.android.conversation.imagecell.ImageCellView

/**
 * Adapter delegate for the image messages of the conversation log: each shows in an image cell, in
 * the theme's colours; a tap on the image goes to [onImageClicked] with its url.
 */
internal class ImageMessageContainerAdapterDelegate : AdapterDelegate<ConversationLogEntry, ImageMessage, ImageMessageContainerAdapterDelegate.ViewHolder>() {

    /** Must be set before bindViewHolder runs; each bind reads it. */
    lateinit var theme: MessagingTheme

    var onImageClicked: (String) -> Unit = {}

    override fun isForViewType(item: ConversationLogEntry, items: List<ConversationLogEntry>): Boolean = item is ImageMessage

    override fun createViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(ImageCellView(parent.context))

    override fun bindViewHolder(item: ImageMessage, holder: ViewHolder, payloads: List<Any>) {
        val image = item.message.content as ImageContent
        val inbound = item.direction == MessageDirection.INBOUND
        val state = ImageCellState(
            Uri.parse(image.mediaUrl), image.localUri?.let(Uri::parse), image.mediaType, image.text, image.htmlText,
            item.status is FailedMessage, item.status !is Sent && item.status !is FailedMessage, image.actions,
            if (inbound) theme.onBusinessMessageColor else theme.onMessageColor, theme.onErrorColor, theme.errorColor,
            theme.errorColor, if (inbound) theme.inboundMessageColor else theme.messageColor, theme.actionColor,
            theme.onActionColor, theme.onBackgroundColor, theme.elevatedColor, null,
            if (inbound) ImageCellDirection.INBOUND else ImageCellDirection.OUTBOUND, null
        )
        holder.c.render { ImageCellView.Rendering(state, onImageClicked) }
    }

    /** [c] shows the message. */
    internal class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val c = itemView as ImageCellView
    }
}
