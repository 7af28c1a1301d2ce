package zendesk.conversationkit.android

import lh.MediaTrackUtils

/**
 * Result carrying a proactive message status; constructible only within this module.
 */
data class ProactiveMessageStatusChanged internal constructor(
    val status: MediaTrackUtils
) : ConversationKitResult()
