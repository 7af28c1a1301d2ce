/*
 * Turns a conversation's messages into the ordered list of items a conversation screen renders: a
 * load-more row, timestamp and new-messages dividers, one or more entries per message, and a
 * typing row. buildItems first drops form messages that already have a response, gives each
 * response the author and times of the form it quotes, and sorts everything by received time. It
 * then splits the messages at the new-messages date and calls addMessageItems once for each half,
 * sharing one set of written divider dates so that each earlier day gets at most one forced date
 * divider. addMessageItems derives direction, group position, bubble shape and receipt visibility
 * from each message's neighbours.
 */
package zendesk.messaging.android.internal.conversationscreen

import bubble.MessageDirection
import bubble.MessagePosition
import bubble.MessageShape
import dates.DateUtils
import formatting.TimestampFormatter
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import labels.LabelProvider
import messagelog.ActiveTypingUser
import ak.CarouselMessage
import messagelog.DividerItem
import ak.DividerType
import messagelog.FileMessage
import messagelog.FileUploadMessage
import ak.FormMessage
import messagelog.ImageMessage
import messagelog.LoadMoreItem
import ak.LoadState2 as LoadMoreStatus
import ak.QuickRepliesMessage
import messagelog.TextMessage
import messagelog.TypingItem
import ak.WidthMode
import app.serialization.Author
import app.serialization.ContentType
import app.serialization.Conversation
import app.serialization.DownloadingStatus as Downloading
import app.serialization.FailedMessage as Failed
import app.serialization.FormResponse
import app.serialization.Message
import app.serialization.MessageAction
import app.serialization.Participant
import app.serialization.Postback
import app.serialization.ReplyAction
import app.serialization.MessageStatus as Sending
import app.serialization.Sent
import app.serialization.TextMessage as TextContent
import typing.TypingUser
import receipts.MessageReceiptFactory
import zendesk.messaging.R

/**
 * Beyond the injected helpers, its only field is the fixed supportedTypes list, so each call
 * depends only on its arguments, those helpers and the device clock.
 */
internal class ConversationItemsBuilder(
    private val messageContainerFactory: MessageReceiptFactory,
    private val labelProvider: LabelProvider,
    private val timestampFormatter: TimestampFormatter,
    currentTimeProvider: () -> Long,
    private val idProvider: () -> String,
    private val defaultDispatcher: CoroutineDispatcher,
) {

    /**
     * Content types that may take part in a grouped bubble shape; a message of another type is
     * drawn STANDALONE, and a message next to one gets an edge shape even when its position is
     * grouped.
     */
    private val supportedTypes = listOf(ContentType.TEXT, ContentType.FILE, ContentType.IMAGE, ContentType.UNSUPPORTED)

    /**
     * Appends to destination without clearing it first, keeping the order of actions. Each
     * Postback is copied with isLoading true only when its id maps to ResultState.LOADING; a
     * missing id, a null value or any other state gives false. Other actions are added unchanged.
     */
    fun applyLoadingState(
        actions: List<MessageAction>,
        messageLoadingStatuses: Map<String, ResultState?>,
        destination: ArrayList<MessageAction>
    ) {
        for (action in actions) {
            if (action is Postback) {
                val loadingStatus = messageLoadingStatuses[action.id]
                destination.add(action.copy(isLoading = loadingStatus != null && loadingStatus == ResultState.LOADING))
                continue
            }
            destination.add(action)
        }
    }

    fun buildItems(
        conversation: Conversation,
        newMessagesDividerDate: Date?,
        typingUser: TypingUser,
        loadMoreStatus: LoadMoreStatus,
        appSessionTag: String?
    ): ArrayList<Any> {
        val items = ArrayList<Any>()
        val elements = conversation.messages

        // Ids of the form messages that have been answered; a form quoted by two responses appears
        // twice, which does not change the filter below.
        val formResponseElements = elements
            .mapNotNull { it.content as? FormResponse }
            .map { it.quotedMessageId }

        // Removes answered FORM messages so that only their response is shown.
        val filteredElements = elements
            .filterFormFieldMessages(formResponseElements)

        // The lookup runs against the unfiltered list, because the quoted form was just removed
        // from filteredElements. A response takes the form's received time, so sorting puts it
        // where the form was; e.g. a form received at 10:00 and answered at 10:20 sorts as 10:00.
        val filteredAndEnhancedElements = filteredElements
            .enhanceWithUserInputElements(elements)
            .sortedWith(compareBy<Message> { it.received })

        // An empty conversation yields an empty list, with no load-more row and no typing row.
        if (filteredAndEnhancedElements.isNotEmpty()) {
            if (loadMoreStatus != LoadMoreStatus.NONE) {
                items.add(LoadMoreItem(loadMoreStatus))
            }
            // Shared by both addMessageItems calls. The read call is given the last unread message
            // as nextMessage when one exists, so no read message counts as the last entry, and
            // receipts and quick replies appear only at the end of the list.
            val writtenTimestampDividers = LinkedHashSet<Date>()
            // First, split into read/unread groups
            val (readElements, unreadElements) = if (newMessagesDividerDate != null) {
                // A message received exactly at the divider date counts as unread.
                Pair(
                    filteredAndEnhancedElements.filter { it.received < newMessagesDividerDate },
                    filteredAndEnhancedElements.filter { it.received >= newMessagesDividerDate }
                )
            } else {
                // Without a divider date every message is read, so this list is non-empty.
                // readElements.last() is reached only when unreadElements is empty, and then
                // readElements holds every message, so it cannot throw.
                Pair(
                    filteredAndEnhancedElements,
                    emptyList<Message>()
                )
            }

            // Then handle the read messages group
            addMessageItems(
                messages = readElements,
                me = conversation.myself,
                previousMessage = null,
                nextMessage = unreadElements.lastOrNull() ?: readElements.last(),
                writtenTimestampDividers = writtenTimestampDividers,
                listItems = items,
                appSessionTag = appSessionTag
            )

            // Determine the transition point
            if (unreadElements.isNotEmpty()) {
                // The first unread message decides the divider; if the user wrote it, the divider
                // is left out but the unread group is still rendered.
                val nextMessage = unreadElements.first()
                // Only add the new messages divider if the other participant is responsible
                if (!nextMessage.isAuthoredBy(conversation.myself)) {
                    // Keying by the divider date keeps the same key across rebuilds with the same
                    // date.
                    val key = newMessagesDividerDate?.toString() ?: idProvider()
                    val label = labelProvider.context.getString(R.string.zuia_conversation_message_label_new)
                    items.add(DividerItem(key, label, DividerType.NewMessagesDivider))
                }
                // Then handle the unread messages group
                addMessageItems(
                    messages = unreadElements,
                    me = conversation.myself,
                    previousMessage = readElements.lastOrNull(),
                    nextMessage = unreadElements.last(),
                    writtenTimestampDividers = writtenTimestampDividers,
                    listItems = items,
                    appSessionTag = appSessionTag
                )
            }

            // When present, the typing row is the final item.
            if (typingUser is ActiveTypingUser) {
                items.add(TypingItem(typingUser.avatarUrl))
            }
        }
        return items
    }

    /**
     * Appends items for one sorted group to listItems. Neighbours for grouping come only from
     * inside messages, so the first unread message never groups with the last read one;
     * previousMessage is used only to space timestamps across that boundary. The message equal to
     * nextMessage is treated as the last entry.
     */
    fun addMessageItems(
        messages: List<Message>,
        me: Participant?,
        previousMessage: Message?,
        nextMessage: Message,
        writtenTimestampDividers: LinkedHashSet<Date>,
        listItems: ArrayList<Any>,
        appSessionTag: String?
    ) {
        messages.forEachIndexed { index, message ->
            val status = message.status
            val author = message.author
            val content = message.content

            val previous = messages.getOrNull(index - 1)
            // Messages that are still being sent are matched by author id only
            val previousIsSameSender =
                if (status is Sending || previous?.status is Sending) author.id == previous?.author?.id else author == previous?.author
            // True if both messages are either being sent or already sent
            val previousIsGroupable = previous != null &&
                (status is Sending || status is Sent) &&
                (previous.status is Sending || previous.status is Sent)
            // The gap runs from previous to this message; e.g. 10:00 and 10:14:59 fall within the
            // 900000 ms threshold, but 10:00 and 10:15 do not.
            val previousIsWithinTimeDiffThreshold = previous != null &&
                DateUtils.epochMillis(message.received) - DateUtils.epochMillis(previous.received) < TIMESTAMP_DIVIDER_THRESHOLD_MS
            // True if the previous message is of the type defined as supported by this list
            val previousIsSupportedContent = previous?.content?.type?.let { type -> supportedTypes.contains(type) } ?: false

            val next = messages.getOrNull(index + 1)
            // Mirrors the previous-message checks toward the next message, with the same id-only
            // match when either message is still sending.
            val nextIsSameSender =
                if (status is Sending || next?.status is Sending) author.id == next?.author?.id else author == next?.author
            val nextIsGroupable = next != null &&
                (status is Sending || status is Sent) &&
                (next.status is Sending || next.status is Sent)
            val nextIsWithinTimeDiffThreshold = next != null &&
                DateUtils.epochMillis(next.received) - DateUtils.epochMillis(message.received) < TIMESTAMP_DIVIDER_THRESHOLD_MS
            // True if the next message is of the type defined as supported by this list
            val nextIsSupportedContent = next?.content?.type?.let { type -> supportedTypes.contains(type) } ?: false

            // The message direction takes into account which user authored the message
            val direction = when (message.isAuthoredBy(me)) {
                true -> MessageDirection.OUTBOUND
                false -> MessageDirection.INBOUND
            }

            // The message position identifies if the message is standalone or part of a group of messages
            // from the same sender that were sent close enough in time
            val position: MessagePosition = when {
                (previousIsSameSender && previousIsGroupable && previousIsWithinTimeDiffThreshold) ||
                    (nextIsSameSender && nextIsGroupable && nextIsWithinTimeDiffThreshold) ->
                    when {
                        // Grouped with the previous message but not the next ends a run; grouped
                        // with the next but not the previous starts one; grouped both ways is the
                        // middle. Example: texts from one sender at 10:00, 10:05 and 10:10, all
                        // sending or sent, become GROUP_TOP, GROUP_MIDDLE and GROUP_BOTTOM, and a
                        // fourth at 10:30 is STANDALONE.
                        previousIsSameSender && previousIsGroupable && previousIsWithinTimeDiffThreshold && (
                            !nextIsSameSender ||
                                !nextIsGroupable ||
                                !nextIsWithinTimeDiffThreshold
                            ) ->
                            MessagePosition.GROUP_BOTTOM
                        !previousIsSameSender || !previousIsGroupable || !previousIsWithinTimeDiffThreshold ->
                            MessagePosition.GROUP_TOP
                        else -> MessagePosition.GROUP_MIDDLE
                    }
                else -> MessagePosition.STANDALONE
            }

            // The message shape is calculated based on the position for the message and the types of messages it is grouped with
            val shape = when {
                // Shape follows position but is cut short where a neighbour's type is not in
                // supportedTypes; e.g. a GROUP_MIDDLE text after an unsupported message gets a
                // GROUP_TOP shape, and a GROUP_TOP text before one gets STANDALONE.
                position == MessagePosition.STANDALONE ||
                    !supportedTypes.contains(content.type) ||
                    (position == MessagePosition.GROUP_TOP && !nextIsSupportedContent) ||
                    (position == MessagePosition.GROUP_BOTTOM && !previousIsSupportedContent) ->
                    MessageShape.STANDALONE

                (position == MessagePosition.GROUP_TOP && nextIsSupportedContent) ||
                    (position == MessagePosition.GROUP_MIDDLE && !previousIsSupportedContent) ->
                    MessageShape.GROUP_TOP

                (position == MessagePosition.GROUP_BOTTOM && previousIsSupportedContent) ||
                    (position == MessagePosition.GROUP_MIDDLE && !nextIsSupportedContent) ->
                    MessageShape.GROUP_BOTTOM

                else -> MessageShape.GROUP_MIDDLE
            }

            // Determines if there is a timestamp divider to the written messages
            val timeStampSpacingLabel = previous ?: previousMessage
            // Keyed by message id, so each message has at most one divider, and its key stays
            // stable across rebuilds.
            val timeStampDividerKey = "${constant_message_timestamp_divider_id_}${message.id}"
            // Compared with the current device time, using the default calendar time zone.
            val receivedToday = isSameDay(Date(), message.received)
            val hasTimeStamp = writtenTimestampDividers.any { isSameDay(it, message.received) }
            val needsTimeSpacing = shouldAddTimeStampTime(message.received, timeStampSpacingLabel)
            // The first message of an earlier day with no divider for that day gets a
            // date-and-time divider, and the date is recorded so that later messages that day get
            // one only after a 15-minute gap. Example: yesterday at 10:00 and 10:05 give one
            // divider above 10:00; a third at 11:00 gets another.
            if (!receivedToday && !hasTimeStamp) {
                writtenTimestampDividers.add(message.received)
                val timestamp = timestampFormatter.formatDateTime(message.received)
                listItems.add(
                    DividerItem(
                        timeStampDividerKey,
                        timestamp,
                        DividerType.TimeStampDivider
                    )
                )
            } else if (!receivedToday && needsTimeSpacing) {
                val timestamp = timestampFormatter.formatDateTime(message.received)
                listItems.add(
                    DividerItem(
                        timeStampDividerKey,
                        timestamp,
                        DividerType.TimeStampDivider
                    )
                )
            } else if (needsTimeSpacing) {
                // Reached only for today's messages: time only, for the first message with nothing
                // before it or after a gap of at least 15 minutes.
                val timestamp = timestampFormatter.formatTime(message.received)
                listItems.add(
                    DividerItem(
                        timeStampDividerKey,
                        timestamp,
                        DividerType.TimeStampDivider
                    )
                )
            }

            // This determines the last message entry for the current list of elements
            val isLastMessageEntry = nextMessage == message
            // Only image content with a non-empty media URL carries the session tag, and only
            // ImageMessage receives it.
            val mediaAppSessionTag = if ((content as? app.serialization.ImageContent)?.mediaUrl.isNullOrEmpty()) null else appSessionTag

            // One entry kind a content type
            val entries: List<Any> = when (content.type) {
                // Because this when is used as a value, each ContentType needs a branch. Most
                // branches yield one entry and TEXT may yield two; every branch passes the value
                // from d only for the last entry or a failed message.
                ContentType.FILE -> {
                    val receipt = messageContainerFactory.d(message, direction)
                    listOf(
                        FileMessage(
                            (content as? FormResponse)?.quotedMessageId ?: message.id,
                            authorNameLabel(author, position, direction),
                            avatarUrlLabel(author, position, direction),
                            direction,
                            position,
                            shape,
                            WidthMode.NORMAL,
                            status,
                            message,
                            if (isLastMessageEntry || status is Failed) receipt else null
                        )
                    )
                }
                ContentType.CAROUSEL -> {
                    val receipt = messageContainerFactory.d(message, direction)
                    // Carousels span the full width and always pass the author's avatar, whatever
                    // the position or direction, unlike the other kinds.
                    listOf(
                        CarouselMessage(
                            message.id,
                            authorNameLabel(author, position, direction),
                            author.avatarUrl,
                            direction,
                            position,
                            shape,
                            WidthMode.FULL_WIDTH,
                            status,
                            message,
                            if (isLastMessageEntry || status is Failed) receipt else null
                        )
                    )
                }
                // Location and unsupported content reuse the text entry.
                ContentType.UNSUPPORTED, ContentType.LOCATION -> {
                    val receipt = messageContainerFactory.d(message, direction)
                    listOf(
                        TextMessage(
                            message.id,
                            authorNameLabel(author, position, direction),
                            avatarUrlLabel(author, position, direction),
                            direction,
                            position,
                            shape,
                            WidthMode.NORMAL,
                            status,
                            message,
                            if (isLastMessageEntry || status is Failed) receipt else null
                        )
                    )
                }
                ContentType.TEXT -> {
                    val receipt = messageContainerFactory.d(message, direction)
                    val textEntries = ArrayList<Any>()
                    textEntries.add(
                        TextMessage(
                            message.id,
                            authorNameLabel(author, position, direction),
                            avatarUrlLabel(author, position, direction),
                            direction,
                            position,
                            shape,
                            WidthMode.NORMAL,
                            status,
                            message,
                            if (isLastMessageEntry || status is Failed) receipt else null
                        )
                    )
                    // Quick replies follow only the last entry, so older messages show none. Only
                    // ReplyAction items count, and an empty or missing list adds nothing.
                    if (isLastMessageEntry) {
                        val quickReplies =
                            (content as? TextContent)?.actions?.filterIsInstance<ReplyAction>()

                        quickReplies?.let { qrs ->
                            if (qrs.isNotEmpty()) {
                                textEntries.add(QuickRepliesMessage(message.id, qrs))
                            }
                        }
                    }
                    textEntries
                }
                // Uploads also show the receipt while downloading. The
                // other kinds show it only on the last entry or a failed message.
                ContentType.FILE_UPLOAD -> {
                    val receipt = messageContainerFactory.d(message, direction)
                    listOf(
                        FileUploadMessage(
                            (content as? FormResponse)?.quotedMessageId ?: message.id,
                            authorNameLabel(author, position, direction),
                            avatarUrlLabel(author, position, direction),
                            direction,
                            position,
                            shape,
                            status,
                            message,
                            if (isLastMessageEntry || status is Failed || status is Downloading) receipt else null
                        )
                    )
                }
                // A FORM_RESPONSE entry takes the quoted form's id, so it stands in under the same
                // key for the answered form that buildItems removed; an unanswered FORM keeps its
                // own id.
                ContentType.FORM, ContentType.FORM_RESPONSE -> {
                    val receipt = messageContainerFactory.d(message, direction)
                    listOf(
                        FormMessage(
                            (content as? FormResponse)?.quotedMessageId ?: message.id,
                            authorNameLabel(author, position, direction),
                            avatarUrlLabel(author, position, direction),
                            direction,
                            position,
                            shape,
                            status,
                            message,
                            if (isLastMessageEntry || status is Failed) receipt else null
                        )
                    )
                }
                ContentType.IMAGE -> {
                    val receipt = messageContainerFactory.d(message, direction)
                    listOf(
                        ImageMessage(
                            message.id,
                            authorNameLabel(author, position, direction),
                            avatarUrlLabel(author, position, direction),
                            direction,
                            position,
                            shape,
                            status,
                            message,
                            if (isLastMessageEntry || status is Failed) receipt else null,
                            mediaAppSessionTag
                        )
                    )
                }
            }
            // Entries are appended after any divider added for this message, so a divider always
            // sits above its message.
            listItems.addAll(entries)
        }
    }

    // The author name is only shown on inbound messages that start a group or stand alone
    private fun authorNameLabel(author: Author, position: MessagePosition, direction: MessageDirection): String? =
        if ((position == MessagePosition.STANDALONE || position == MessagePosition.GROUP_TOP) &&
            direction == MessageDirection.INBOUND
        ) author.displayName else null

    // The avatar is only shown on inbound messages that end a group or stand alone
    private fun avatarUrlLabel(author: Author, position: MessagePosition, direction: MessageDirection): String? =
        if ((position == MessagePosition.STANDALONE || position == MessagePosition.GROUP_BOTTOM) &&
            direction == MessageDirection.INBOUND
        ) author.avatarUrl else null

    /**
     * Keeps every non-FORM message and each FORM that no response quotes; e.g. with forms f1 and
     * f2 and one response quoting f1, only f2 remains.
     */
    private fun List<Message>.filterFormFieldMessages(formResponseElements: List<String>): List<Message> =
        filter { it.content.type != ContentType.FORM || formResponseElements.contains(it.id) == false }

    private fun List<Message>.enhanceWithUserInputElements(list: List<Message>): List<Message> =
        map {
            val content = it.content
            if (content is FormResponse) {
                // If the quoted form is not in the conversation, the response keeps its own author
                // and times.
                val referenced = list.firstOrNull { formElement -> formElement.id == content.quotedMessageId }
                referenced?.let { message ->
                    it.copy(
                        author = message.author,
                        created = message.created,
                        received = message.received
                    )
                } ?: it
            } else {
                it
            }
        }

    /**
     * Time-only text in the formatter's zone and locale, used for dividers on today's messages.
     */
    private fun TimestampFormatter.formatTime(timestamp: Date) =
        DateUtils.formatTime(timestamp, zoneProvider.zone(), locale)

    /**
     * Compares calendar year and day of year in the default time zone; e.g. December 31 and
     * January 1 differ in year, so they count as different days.
     */
    private fun isSameDay(first: Date, second: Date): Boolean {
        val firstCalendar = Calendar.getInstance().apply { time = first }
        val secondCalendar = Calendar.getInstance().apply { time = second }
        return firstCalendar.get(Calendar.YEAR) == secondCalendar.get(Calendar.YEAR) &&
            firstCalendar.get(Calendar.DAY_OF_YEAR) == secondCalendar.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * True when there is no earlier message or the gap is at least 15 minutes. This boundary is
     * inclusive, while grouping uses a strict less-than, so a gap of exactly 900000 ms both breaks
     * a group and adds a divider.
     */
    private fun shouldAddTimeStampTime(currentDate: Date, previousMessage: Message?): Boolean {
        return previousMessage == null ||
            DateUtils.epochMillis(currentDate) - DateUtils.epochMillis(previousMessage.received) >= TIMESTAMP_DIVIDER_THRESHOLD_MS
    }

    companion object {
        /**
         * Prefix for timestamp divider keys, which keeps them apart from the new-messages divider
         * keyed by a date string.
         */
        private const val constant_message_timestamp_divider_id_ = "CONSTANT_MESSAGE_DIVIDER_ID_"

        // Messages closer in time than 15 minutes are grouped and share a timestamp divider
        private const val TIMESTAMP_DIVIDER_THRESHOLD_MS = 900_000L
    }
}

/** Whether [me], a participant of the conversation, wrote this message. */
internal fun Message.isAuthoredBy(me: Participant?) = author.id == me?.userId
