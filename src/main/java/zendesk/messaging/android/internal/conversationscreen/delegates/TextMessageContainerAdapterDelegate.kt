package zendesk.messaging.android.internal.conversationscreen.delegates

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ak.MessagingTheme
import app.adapter.AdapterDelegate
import app.messaging2.CallbackAdapter
import app.serialization.Message
import app.serialization.Postback
import app.serialization.TextMessage as TextContent
import app.serialization.WebViewAction
import messagelog.TextMessage
import messaging.rendering.TextCellLabelUpdater
import messaging.rendering.TextCellRenderer
import messaging.rendering.TextLinkClickCallback
import messaging.rendering.UriHandler
import messaging.screen.ContentType
import model.ConversationLogEntry
import bubble.MessageDirection
import textcell.TextCellRendering
import zendesk.messaging.android.internal.ConversationResultCallback
import zendesk.messaging.android.internal.ConversationEventListener
import conversation.ExtensionSize
import zendesk.ui.android.conversation.textcell.TextCellView

/**
 * Adapter delegate for the text messages of the conversation log: each shows in a text cell through
 * TextCellRenderer, in the theme's colours. Links, link and web view buttons go to [onAction] with
 * their content type, size and sender role, a web view menu item's link to [onUriClicked], postback buttons send their postback, and a tap on a
 * message whose delivery failed retries it. Content that isn't text shows the label that it can't be displayed.
 */
internal class TextMessageContainerAdapterDelegate : AdapterDelegate<ConversationLogEntry, TextMessage, TextMessageContainerAdapterDelegate.ViewHolder>() {

    /** Must be set before bindViewHolder runs; each bind reads it. */
    lateinit var theme: MessagingTheme

    var onUriClicked: (String) -> Unit = {}
    var onAction = ConversationEventListener { uri, _, _, _ -> onUriClicked(uri) }
    var onPostback: (Postback) -> Unit = {}
    var onRetryMessage: (Message) -> Unit = {}
    var onCopyText: (String) -> Unit = {}

    override fun isForViewType(item: ConversationLogEntry, items: List<ConversationLogEntry>): Boolean = item is TextMessage

    override fun createViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(TextCellView(parent.context))

    override fun bindViewHolder(item: TextMessage, holder: ViewHolder, payloads: List<Any>) {
        val context = holder.itemView.context
        val actions = (item.message.content as? TextContent)?.actions.orEmpty()
        val onActionClicked = ConversationResultCallback { uri, contentType, _, role ->
            val webView = actions.firstOrNull { it is WebViewAction && it.uri == uri } as WebViewAction?
            onAction.onEvent(uri, webView?.let { ExtensionSize.valueOf(it.size.name) } ?: ExtensionSize.FULL, contentType, role)
        }
        val copy = CallbackAdapter({ text -> onCopyText(text as String) }, 3)
        val postback: (String, String) -> Unit = { actionId, _ -> actions.filterIsInstance<Postback>().firstOrNull { it.id == actionId }?.let(onPostback) }
        val padding = dp(context, 12)
        holder.c.render(
            TextCellRenderer(
                item, theme.onBusinessMessageColor, theme.errorColor, theme.onMessageColor,
                theme.inboundMessageColor, theme.messageColor, theme.elevatedColor, holder.c, holder,
                context.resources.displayMetrics.widthPixels * 3 / 4, padding, padding, padding / 2, padding / 2,
                theme.inboundMessageColor, theme.onBackgroundColor, theme.actionColor, dp(context, 16),
                { onRetryMessage(item.message) }, {}, TextLinkClickCallback(onActionClicked, item), onActionClicked,
                UriHandler { onUriClicked(it) }, copy, postback
            )
        )
        if (item.message.content !is TextContent) {
            val inbound = item.direction == MessageDirection.INBOUND
            holder.c.render {
                TextCellLabelUpdater(holder.c, if (inbound) theme.onBusinessMessageColor else theme.onMessageColor,
                    if (inbound) theme.inboundMessageColor else theme.messageColor, item, 0)(it) as TextCellRendering
            }
        }
    }

    private fun dp(context: Context, value: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()

    /** [c] shows the message. */
    internal class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val c = itemView as TextCellView
    }
}
