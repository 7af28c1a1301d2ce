package messagelog

import ak.DividerType
import model.ConversationLogEntry

/** A divider of the log: the new messages label or a timestamp. */
data class DividerItem(override val id: String, val label: String, val dividerType: DividerType) : ConversationLogEntry()
