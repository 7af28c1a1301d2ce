package ak

import app.serialization.ReplyAction
import model.ConversationLogEntry

/** The quick replies the last message of the log offers. */
data class QuickRepliesMessage(override val id: String, val replies: List<ReplyAction>) : ConversationLogEntry()
