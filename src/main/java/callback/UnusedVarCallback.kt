/*
 * Callback taking a message, reply id and ConversationRole that returns Unit; the constructor
 * index chooses which branch invoke runs.
 */
package callback

import conversation.ConversationRole
import logging.LogLevel
import logging.LogTags

// No-op callback; the variant is selected by index.
class UnusedVarCallback(val index: Int) : Function3<String, String, ConversationRole, Unit> {
    override fun invoke(msg: String, replyId: String, role: ConversationRole) {
        // Index 0 takes the empty branch, while 1 and every other value, negatives included, run
        // an identical body.
        when (index) {
            0 -> { }
            1 -> {
                LogTags.priority
                LogLevel.VERBOSE
            }
            else -> {
                LogTags.priority
                LogLevel.VERBOSE
            }
        }
    }

}
