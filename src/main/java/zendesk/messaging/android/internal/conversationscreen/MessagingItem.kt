package zendesk.messaging.android.internal.conversationscreen

import app.serialization.Message
import app.serialization.ReplyAction
import ak.LoadState2

/** One row of the conversation screen's message log. */
internal sealed class MessagingItem {
    abstract val id: String

    /** A message, with its receipt shown when it is the last one or failed to send. */
    data class MessageItem(val message: Message, val outbound: Boolean, val showReceipt: Boolean) : MessagingItem() {
        override val id get() = message.localId
    }

    /** The quick replies the last message offers. */
    data class QuickReplies(override val id: String, val replies: List<ReplyAction>) : MessagingItem()

    /** Loads older messages: shown while they load, or with retry when that failed. */
    data class LoadMore(val status: LoadState2) : MessagingItem() {
        override val id get() = "load_more"
    }

    /** An agent is typing. */
    data class Typing(val avatarUrl: String?) : MessagingItem() {
        override val id get() = "typing"
    }
}
