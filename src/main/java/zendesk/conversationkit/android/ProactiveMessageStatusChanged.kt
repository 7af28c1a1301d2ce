/*
 * Carries a proactive message event status as a ConversationKitResult; only code in this module
 * can construct it.
 */
package zendesk.conversationkit.android

import app.action.MediaTrackUtils

data class ProactiveMessageStatusChanged internal constructor(
    val proactiveMessageEventStatus: MediaTrackUtils
) : ConversationKitResult()
