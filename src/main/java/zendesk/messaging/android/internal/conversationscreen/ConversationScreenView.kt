package zendesk.messaging.android.internal.conversationscreen

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import app.messaging2.HiddenBannerType
import app.messaging2.WaitTimeBanner
import app.messaging2.WaitTimeBannerState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.HorizontalScrollView
import ak.CarouselMessage
import ak.MessagingTheme
import app.adapter.AdapterDelegate
import conversation.DeliveredStatus
import conversation.FailedStatus
import conversation.SendingStatus
import messaging.rendering.MessageReceiptRenderer
import messaging.rendering.MessagesDividerAdapterDelegate
import messaging.rendering.QuickReplyAdapterDelegate
import zendesk.messaging.android.internal.conversationscreen.delegates.ImageMessageContainerAdapterDelegate
import zendesk.messaging.android.internal.conversationscreen.delegates.TextMessageContainerAdapterDelegate
import app.launch.MessageReceiptStateHolder
import zendesk.ui.android.conversation.receipt.MessageReceiptView
import zendesk.ui.android.conversation.composer.MessageComposerView
import app.composer.MessageComposerConfig
import app.composer.MessageComposerState
import core.EglCore
import ak.FormMessage
import ak.LoadState2
import app.form.ChoiceFieldRendering
import app.form.EmailField
import app.form.FormRendering
import app.form.FormState
import app.form.SelectField
import app.form.SelectFieldRendering
import app.form.SelectOption
import app.form.TextField
import app.form.TextFieldState
import app.serialization.Carousel
import conversation.ConversationRole
import conversation.ExtensionSize
import messaging.screen.ContentType
import zendesk.messaging.android.internal.ConversationEventListener
import app.serialization.Element
import app.serialization.Email
import app.serialization.FileContent
import app.serialization.Form
import app.serialization.FormResponse
import app.serialization.Link
import app.serialization.Message
import app.serialization.MessageAction
import app.serialization.Postback
import app.serialization.ReplyAction
import app.serialization.SelectElement
import app.serialization.Text
import app.serialization.TextMessage
import app.serialization.WebViewAction
import bubble.MessageDirection
import messagelog.LoadMoreItem
import messagelog.TypingItem
import receipts.MessageReceipt
import zendesk.ui.android.conversation.form.FormResponseView
import zendesk.ui.android.conversation.form.FormView
import zendesk.messaging.R

/**
 * The conversation screen: the message log, the composer with its attach menu, the rationale shown
 * when a permission was denied, and the retry shown when the conversation failed to load.
 * [render] shows a state; what the user does goes to the callbacks.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal class ConversationScreenView(context: Context) : LinearLayout(context) {
    var onSendClicked: (String) -> Unit = {}
    var onTextChanged: (String) -> Unit = {}
    var onTyping: () -> Unit = {}
    var onReplySelected: (app.serialization.ReplyAction) -> Unit = {}
    var onPostback: (Postback) -> Unit = {}
    var onFormSubmitted: (FormMessage, List<Element>) -> Unit = { _, _ -> }
    var onRetryMessage: (app.serialization.Message) -> Unit = {}
    var onLoadMore: () -> Unit = {}
    var onImageClicked: (String) -> Unit = {}
    var onFileClicked: (app.serialization.Message) -> Unit = {}
    var onAction = ConversationEventListener { uri, _, _, _ -> onLinkClicked(uri) }
    var onLinkClicked: (String) -> Unit = {}
    var onRetryLoad: () -> Unit = {}
    var onAttachMenuItemClicked: (Int) -> Unit = {}
    var onSettingsClicked: () -> Unit = {}
    var onDeniedPermissionDismissed: () -> Unit = {}
    var onCopyText: (String) -> Unit = {}
    var onMessageAction: (Any?) -> Unit = {}

    val messageLog = RecyclerView(context)
    private val adapter = MessageLogAdapter()
    val composerView = MessageComposerView(context)
    val composer = composerView.c.apply { id = zendesk.ui.android.R.id.zuia_activity_message_compose_view }
    val sendButton = composerView.sendButton
    val attachButton = composerView.attachButton
    val retryErrorView = TextView(context).apply { setText(R.string.zuia_conversation_failed_to_load); visibility = GONE }
    val bottomSheet = LinearLayout(context).apply { orientation = VERTICAL; visibility = GONE }
    val bottomSheetSettings = Button(context).apply { setText(R.string.zuia_settings) }
    /** The wait-time banner over the message log: the queue the conversation waits in. */
    val waitTimeBanner = ComposeView(context)
    private var waitTimeBannerState by mutableStateOf(WaitTimeBannerState(HiddenBannerType, ContextCompat.getColor(context, R.color.zma_color_message_inbound), ContextCompat.getColor(context, R.color.default_color_on_background), ContextCompat.getColor(context, R.color.zma_color_message_outbound)))
    private var waitTimeBannerFocused by mutableStateOf(false)

    init {
        orientation = VERTICAL
        messageLog.layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
        messageLog.adapter = adapter
        messageLog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = loadMoreAtTop()
        })
        addView(retryErrorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        waitTimeBanner.setContent {
            val banner = waitTimeBannerState
            val onBackground = Color(banner.onBackgroundColor)
            WaitTimeBanner(banner.type, onBackground, onBackground, Color(banner.focusedBorderColor), onBackground, onBackground, Color(banner.backgroundColor), waitTimeBannerFocused, { waitTimeBannerFocused = it })
        }
        addView(waitTimeBanner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(messageLog, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        bottomSheet.setBackgroundColor(ContextCompat.getColor(context, R.color.zma_color_bottom_sheet_background))
        bottomSheet.addView(TextView(context).apply {
            setText(R.string.zuia_attachment_permissions_rationale)
            setTextColor(ContextCompat.getColor(context, R.color.zma_color_bottom_sheet_error_text))
        })
        bottomSheetSettings.setTextColor(ContextCompat.getColor(context, R.color.zma_color_bottom_sheet_action_text))
        bottomSheet.addView(bottomSheetSettings)
        addView(bottomSheet, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(composerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        retryErrorView.setOnClickListener { onRetryLoad() }
        bottomSheetSettings.setOnClickListener {
            onDeniedPermissionDismissed()
            onSettingsClicked()
        }
    }

    fun render(state: ConversationScreenState) {
        retryErrorView.visibility = if (state.status == FetchState.FAILED) VISIBLE else GONE
        bottomSheet.visibility = if (state.showDeniedPermission) VISIBLE else GONE
        waitTimeBannerState = waitTimeBannerState.copy(type = state.waitTimeBannerType)
        adapter.items = state.messageLog
        theme = if (state.messagingTheme != MessagingTheme.DEFAULT) state.messagingTheme else defaultTheme
        composerView.render(MessageComposerConfig(EglCore().apply {
            first = onSendClicked
            second = onTextChanged
            third = onTyping
            fourth = { itemId: Any? -> onAttachMenuItemClicked(itemId as Int) }
            fifth = MessageComposerState(state.conversation != null && !state.blockChatInput, state.cameraSupported, state.gallerySupported,
                state.gallerySupported || state.cameraSupported, VISIBLE, Int.MAX_VALUE, theme.actionColor, theme.iconColor, theme.onBackgroundColor,
                theme.actionColor, theme.onBackgroundColor, theme.onBackgroundColor, theme.backgroundColor, state.composerText)
        }))
        quickReplies.settings = theme
        quickReplies.onReplyActionSelected = onReplySelected
        dividers.theme = theme
        textCells.theme = theme
        imageCells.theme = theme
        adapter.notifyDataSetChanged()
        if (state.messageLog.isNotEmpty() && state.messageLog.last().id != shownLastId) messageLog.scrollToPosition(state.messageLog.lastIndex)
        shownLastId = state.messageLog.lastOrNull()?.id
        canLoadMore = state.conversation?.hasPrevious == true && state.loadMoreStatus == LoadState2.NONE
        messageLog.post { loadMoreAtTop() }
    }

    /** The log's colours until the conversation's settings give a theme (every colour of DEFAULT is 0). */
    private val defaultTheme = ContextCompat.getColor(context, R.color.zma_color_message_outbound).let { primary ->
        val inbound = ContextCompat.getColor(context, R.color.zma_color_message_inbound)
        val text = ContextCompat.getColor(context, R.color.default_color_on_background)
        val error = ContextCompat.getColor(context, R.color.zma_color_error)
        val white = android.graphics.Color.WHITE
        MessagingTheme(primary, white, primary, white, primary, white, inbound, text, inbound, text, white, text, white, text,
            white, error, primary, white, error, error, text, text, primary, white, text, white)
    }
    private var theme = defaultTheme

    /** The given delegates draw the quick replies and dividers; the adapter draws the other entries. */
    private val quickReplies = QuickReplyAdapterDelegate()
    private val dividers = MessagesDividerAdapterDelegate()
    private val textCells = TextMessageContainerAdapterDelegate().apply {
        onUriClicked = { onLinkClicked(it) }
        onAction = ConversationEventListener { uri, size, type, role -> this@ConversationScreenView.onAction.onEvent(uri, size, type, role) }
        onPostback = { this@ConversationScreenView.onPostback(it) }
        onRetryMessage = { this@ConversationScreenView.onRetryMessage(it) }
        onCopyText = { this@ConversationScreenView.onCopyText(it) }
    }
    private val imageCells = ImageMessageContainerAdapterDelegate().apply { onImageClicked = { this@ConversationScreenView.onImageClicked(it) } }
    private val delegates = listOf<AdapterDelegate<MessagingItem, *, *>>(quickReplies, dividers)

    /** The last entry shown: the log scrolls to its end when a new one comes. */
    private var shownLastId: String? = null

    /** Whether older messages are there to load: they load when the log is scrolled to its top. */
    private var canLoadMore = false

    private fun loadMoreAtTop() {
        if (canLoadMore && !messageLog.canScrollVertically(-1)) {
            canLoadMore = false
            onLoadMore()
        }
    }

    /** One row a message log entry, as ConversationItemsBuilder built it. */
    private inner class MessageLogAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<MessagingItem> = emptyList()

        /** What the user typed or picked in the forms' fields, by form message, kept across rebinding. */
        private val formInputs = HashMap<String, app.form.FormResponse>()

        override fun getItemCount() = items.size

        override fun getItemViewType(position: Int) = delegates.indexOfFirst { it.isForViewType(items[position], items) }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType >= 0) delegates[viewType].createViewHolder(parent) else object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
                orientation = VERTICAL
                layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            }) {}

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder.itemViewType >= 0) {
                (delegates[holder.itemViewType] as AdapterDelegate<MessagingItem, MessagingItem, RecyclerView.ViewHolder>)
                    .bindViewHolder(items[position], holder, emptyList())
                return
            }
            val row = holder.itemView as LinearLayout
            row.removeAllViews()
            row.gravity = Gravity.START
            when (val item = items[position]) {
                is messagelog.TextMessage -> bindMessage(row, item.message, item.direction, item.label, item.receipt,
                    textCells.createViewHolder(row).also { textCells.bindViewHolder(item, it, emptyList()) }.itemView)
                is messagelog.FileMessage -> bindMessage(row, item.message, item.direction, item.label, item.receipt)
                is messagelog.FileUploadMessage -> bindMessage(row, item.message, item.direction, item.label, item.receipt)
                is messagelog.ImageMessage -> bindMessage(row, item.message, item.direction, item.label, item.receipt,
                    imageCells.createViewHolder(row).also { imageCells.bindViewHolder(item, it, emptyList()) }.itemView)
                is CarouselMessage -> {
                    bindMessage(row, null, item.direction, item.label, item.receipt)
                    val cards = LinearLayout(context)
                    (item.message.content as Carousel).items.forEach { card ->
                        cards.addView(LinearLayout(context).apply {
                            orientation = VERTICAL
                            setBackgroundColor(ContextCompat.getColor(context, R.color.zma_color_message_inbound))
                            addView(TextView(context).apply { text = card.title })
                            card.description?.let { addView(TextView(context).apply { text = it }) }
                            card.actions.forEach { addView(actionButton(it, ConversationRole.fromValue((item.message.content as Carousel).sourceType.name.lowercase()))) }
                        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginEnd = 16 })
                    }
                    row.addView(HorizontalScrollView(context).apply { addView(cards) })
                }
                is FormMessage -> bindForm(row, item)
                is LoadMoreItem -> row.addView(TextView(context).apply {
                    if (item.status == LoadState2.FAILED) {
                        setText(zendesk.ui.android.R.string.zuia_load_more_messages_failed_to_load)
                        setOnClickListener { onLoadMore() }
                    } else {
                        setText(R.string.zuia_load_more_messages)
                        if (item.status == LoadState2.NONE) setOnClickListener { onLoadMore() }
                    }
                })
                is TypingItem -> row.addView(TextView(context).apply { setText(R.string.zuia_typing_indicator_label) })
            }
        }

        /** A button of a message's action: a link opens, a postback goes to the server, a web view opens in the sheet. */
        private fun actionButton(action: MessageAction, role: ConversationRole) = Button(context).apply {
            when (action) {
                is Link -> { text = action.text; setOnClickListener { onAction.onEvent(action.uri, ExtensionSize.FULL, ContentType.LINK_MESSAGE_ACTION, role) } }
                is Postback -> { text = action.text; setOnClickListener { onPostback(action) } }
                is WebViewAction -> { text = action.text; setOnClickListener { onMessageAction(actions.WebViewAction(action.uri, ExtensionSize.valueOf(action.size.name), role)) } }
                else -> visibility = GONE
            }
        }

        /** A form through the form view's rendering; once answered, its answers through the form response view. */
        private fun bindForm(row: LinearLayout, item: FormMessage) {
            bindMessage(row, null, item.direction, item.label, item.receipt)
            val content = item.message.content
            val color = { id: Int -> ContextCompat.getColor(context, id) }
            if (content is FormResponse) {
                row.gravity = Gravity.END
                row.addView(FormResponseView(context).apply { render(content.fields.toFormResponseUpdate(color(R.color.zuia_form_text), color(R.color.zma_color_message_inbound), color(R.color.zuia_form_border))) })
                return
            }
            val form = content as Form
            val s = FormState(color(R.color.zma_color_message_outbound), color(R.color.zuia_form_error), color(R.color.zma_color_message_outbound), color(R.color.zuia_form_border), color(R.color.zuia_form_field_background), color(R.color.zuia_form_field_background), color(R.color.zuia_form_text), color(R.color.zuia_form_text), color(R.color.zma_color_message_inbound), false, false)
            val filled = formInputs[item.id]
            val fields = form.fields.mapIndexed { index, field ->
                val answer = filled?.get(index)
                when (field) {
                    is Text -> TextField(answer as? TextFieldState ?: TextFieldState(field.text, field.minSize, field.maxSize, field.placeholder, field.label, s.onErrorColor, s.fieldBorderColor, s.focusedFieldBorderColor, s.inputTextColor, s.labelTextColor, s.fieldBackgroundColor), normalize = { it })
                    is Email -> SelectFieldRendering(answer as? EmailField ?: EmailField(field.email, field.placeholder, field.label, s.onErrorColor, s.fieldBorderColor, s.focusedFieldBorderColor, s.inputTextColor, s.labelTextColor, s.fieldBackgroundColor))
                    is SelectElement -> ChoiceFieldRendering(answer as? SelectField ?: SelectField(field.options.map { SelectOption(it.name, it.label) }, field.selected.map { SelectOption(it.name, it.label) }, field.placeholder, field.label, s.onErrorColor, s.fieldBorderColor, s.focusedFieldBorderColor, s.inputTextColor, s.labelTextColor, s.fieldBackgroundColor))
                }
            }
            row.addView(FormView(context).apply {
                render(FormRendering(s, fields, onFormChanged = { formInputs[item.id] = it }, formId = form.formId, onFormCompleted = { response ->
                    onFormSubmitted(item, form.fields.mapIndexed { index, field ->
                        when (val answer = response[index]) {
                            is TextFieldState -> (field as Text).copy(text = answer.text.orEmpty().trim())
                            is EmailField -> (field as Email).copy(email = answer.email.orEmpty().trim())
                            else -> (field as SelectElement).let { it.copy(selected = it.options.filter { option -> (answer as SelectField).select.any { picked -> picked.id == option.name } }) }
                        }
                    })
                }))
            })
        }

        /** A message's bubble (none for a carousel or form, whose parts follow; a text's or image's [cell]), its author above and its receipt below. */
        private fun bindMessage(row: LinearLayout, message: Message?, direction: MessageDirection, label: String?, receipt: MessageReceipt?, cell: View? = null) {
            val outbound = direction == MessageDirection.OUTBOUND
            row.gravity = if (outbound) Gravity.END else Gravity.START
            if (!label.isNullOrEmpty()) row.addView(TextView(context).apply { text = label })
            if (cell != null) row.addView(cell) else if (message != null) {
                val text = when (val content = message.content) {
                    is TextMessage -> content.text
                    is FileContent -> content.fileName
                    else -> context.getString(R.string.zma_conversation_message_label_cant_be_displayed)
                }
                val bubble = TextView(context).apply {
                    this.text = text
                    setBackgroundColor(ContextCompat.getColor(context, if (outbound) R.color.zma_color_message_outbound else R.color.zma_color_message_inbound))
                    if (message.content is FileContent) setOnClickListener { onFileClicked(message) }
                    setOnLongClickListener {
                        PopupMenu(context, this).apply {
                            menu.add(0, zendesk.ui.android.R.id.zuia_cell_menu_copy, 0, R.string.zma_contextual_menu_copy)
                            setOnMenuItemClickListener {
                                onCopyText(text)
                                true
                            }
                        }.show()
                        true
                    }
                }
                row.addView(bubble)
            }
            if (receipt == null || receipt.label.isEmpty()) return
            val status = if (receipt.failed) FailedStatus else if (message?.status is app.serialization.MessageStatus) SendingStatus else DeliveredStatus
            row.addView(MessageReceiptView(context).apply {
                a { MessageReceiptRenderer(theme, receipt, false, direction, status, receipt.failed, 0)(it) as MessageReceiptStateHolder }
                if (receipt.failed && outbound && message != null) b.setOnClickListener { onRetryMessage(message) }
            })
        }
    }
}
