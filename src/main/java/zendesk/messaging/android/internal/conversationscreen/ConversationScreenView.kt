package zendesk.messaging.android.internal.conversationscreen

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ak.LoadState2
import app.serialization.FailedMessage
import app.serialization.FileContent
import app.serialization.ImageContent
import app.serialization.Sent
import app.serialization.TextMessage
import zendesk.messaging.R

/**
 * The conversation screen: the message log, the composer with its attach menu, the rationale shown
 * when a permission was denied, and the retry shown when the conversation failed to load.
 * [render] shows a state; what the user does goes to the callbacks.
 */
internal class ConversationScreenView(context: Context) : LinearLayout(context) {
    var onSendClicked: (String) -> Unit = {}
    var onReplySelected: (app.serialization.ReplyAction) -> Unit = {}
    var onRetryMessage: (app.serialization.Message) -> Unit = {}
    var onLoadMore: () -> Unit = {}
    var onImageClicked: (String) -> Unit = {}
    var onFileClicked: (app.serialization.Message) -> Unit = {}
    var onWebViewAction: (app.serialization.WebViewAction) -> Unit = {}
    var onLinkClicked: (String) -> Unit = {}
    var onRetryLoad: () -> Unit = {}
    var onAttachMenuItemClicked: (Int) -> Unit = {}
    var onSettingsClicked: () -> Unit = {}
    var onDeniedPermissionDismissed: () -> Unit = {}

    val messageLog = RecyclerView(context)
    private val adapter = MessageLogAdapter()
    val composer = EditText(context).apply { id = zendesk.ui.android.R.id.zuia_activity_message_compose_view }
    val sendButton = Button(context).apply { setText(R.string.zuia_send_button) }
    val attachButton = Button(context).apply { setText(R.string.zuia_attach_button) }
    val retryErrorView = TextView(context).apply { setText(R.string.zuia_conversation_failed_to_load); visibility = GONE }
    val bottomSheet = LinearLayout(context).apply { orientation = VERTICAL; visibility = GONE }
    val bottomSheetSettings = Button(context).apply { setText(R.string.zuia_settings) }

    init {
        orientation = VERTICAL
        messageLog.layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
        messageLog.adapter = adapter
        addView(retryErrorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(messageLog, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        bottomSheet.setBackgroundColor(ContextCompat.getColor(context, R.color.zma_color_bottom_sheet_background))
        bottomSheet.addView(TextView(context).apply {
            setText(R.string.zuia_attachment_permissions_rationale)
            setTextColor(ContextCompat.getColor(context, R.color.zma_color_bottom_sheet_error_text))
        })
        bottomSheetSettings.setTextColor(ContextCompat.getColor(context, R.color.zma_color_bottom_sheet_action_text))
        bottomSheet.addView(bottomSheetSettings)
        addView(bottomSheet, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val composerRow = LinearLayout(context)
        composerRow.addView(attachButton)
        composerRow.addView(composer, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        composerRow.addView(sendButton)
        addView(composerRow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        sendButton.setOnClickListener { onSendClicked(composer.text.toString()) }
        retryErrorView.setOnClickListener { onRetryLoad() }
        bottomSheetSettings.setOnClickListener {
            onDeniedPermissionDismissed()
            onSettingsClicked()
        }
        attachButton.setOnClickListener {
            PopupMenu(context, attachButton).apply {
                menu.add(0, zendesk.ui.android.R.id.menu_item_camera, 0, R.string.zuia_option_camera)
                menu.add(0, zendesk.ui.android.R.id.menu_item_gallery, 1, R.string.zuia_option_gallery)
                setOnMenuItemClickListener { onAttachMenuItemClicked(it.itemId); true }
            }.show()
        }
    }

    fun render(state: ConversationScreenState) {
        retryErrorView.visibility = if (state.status == FetchState.FAILED) VISIBLE else GONE
        bottomSheet.visibility = if (state.showDeniedPermission) VISIBLE else GONE
        sendButton.isEnabled = state.conversation != null && !state.blockChatInput
        attachButton.visibility = if (state.gallerySupported || state.cameraSupported) VISIBLE else GONE
        if (state.composerText.isEmpty() && state.conversation != null && adapter.items.size < state.messageLog.size) composer.text.clear()
        adapter.items = state.messageLog
        adapter.notifyDataSetChanged()
        if (state.messageLog.isNotEmpty()) messageLog.scrollToPosition(state.messageLog.lastIndex)
    }

    /** One row a message log item: a message, the quick replies, load more or typing. */
    private inner class MessageLogAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<MessagingItem> = emptyList()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
                orientation = VERTICAL
                layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as LinearLayout
            row.removeAllViews()
            row.setOnClickListener(null)
            row.setOnLongClickListener(null)
            when (val item = items[position]) {
                is MessagingItem.MessageItem -> bindMessage(row, item)
                is MessagingItem.QuickReplies -> {
                    row.gravity = Gravity.END
                    val replies = LinearLayout(context)
                    item.replies.forEach { reply ->
                        replies.addView(Button(context).apply {
                            text = reply.text
                            setOnClickListener { onReplySelected(reply) }
                        })
                    }
                    row.addView(replies)
                }
                is MessagingItem.LoadMore -> row.addView(TextView(context).apply {
                    if (item.status == LoadState2.FAILED) {
                        setText(zendesk.ui.android.R.string.zuia_load_more_messages_failed_to_load)
                        setOnClickListener { onLoadMore() }
                    } else {
                        setText(R.string.zuia_load_more_messages)
                        if (item.status == LoadState2.NONE) setOnClickListener { onLoadMore() }
                    }
                })
                is MessagingItem.Typing -> row.addView(TextView(context).apply { setText(R.string.zuia_typing_indicator_label) })
            }
        }

        private fun bindMessage(row: LinearLayout, item: MessagingItem.MessageItem) {
            val message = item.message
            row.gravity = if (item.outbound) Gravity.END else Gravity.START
            if (!item.outbound && message.author.displayName.isNotEmpty()) row.addView(TextView(context).apply { text = message.author.displayName })
            val text = when (val content = message.content) {
                is TextMessage -> content.text
                is ImageContent -> content.text.ifEmpty { content.mediaUrl }
                is FileContent -> content.fileName
                else -> context.getString(R.string.zma_conversation_message_label_cant_be_displayed)
            }
            val bubble = TextView(context).apply {
                this.text = text
                setBackgroundColor(ContextCompat.getColor(context, if (item.outbound) R.color.zma_color_message_outbound else R.color.zma_color_message_inbound))
                (message.content as? ImageContent)?.let { image -> setOnClickListener { onImageClicked(image.mediaUrl) } }
                if (message.content is FileContent) setOnClickListener { onFileClicked(message) }
                setOnLongClickListener {
                    PopupMenu(context, this).apply {
                        menu.add(0, zendesk.ui.android.R.id.zuia_cell_menu_copy, 0, R.string.zma_contextual_menu_copy)
                        setOnMenuItemClickListener {
                            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            clipboard.setPrimaryClip(ClipData.newPlainText("", text))
                            true
                        }
                    }.show()
                    true
                }
            }
            row.addView(bubble)
            if (message.content is TextMessage) linkify(bubble) { onLinkClicked(it) }
            (message.content as? TextMessage)?.actions?.filterIsInstance<app.serialization.WebViewAction>()?.forEach { action -> row.addView(Button(context).apply { this.text = action.text; setOnClickListener { onWebViewAction(action) } }) }
            if (!item.showReceipt || !item.outbound) return
            val failed = message.status is FailedMessage
            row.addView(TextView(context).apply {
                setText(
                    when {
                        failed -> R.string.zuia_conversation_message_label_tap_to_retry
                        message.status is Sent -> R.string.zuia_conversation_message_label_sent
                        else -> R.string.zuia_conversation_message_label_sending
                    },
                )
                if (failed) setOnClickListener { onRetryMessage(message) }
            })
        }
    }
}
