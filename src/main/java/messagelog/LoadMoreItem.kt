package messagelog

import ak.LoadState2
import model.ConversationLogEntry

/** Loads older messages: shown while they load, or with retry when that failed. */
data class LoadMoreItem(val status: LoadState2) : ConversationLogEntry() {
    override val id get() = "load_more"
}
