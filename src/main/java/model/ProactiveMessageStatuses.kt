package model

import app.action.MediaTrackUtils
import app.serialization.ProactiveMessage

/** The notification of a proactive message could not be shown. */
data class NotificationFailed(val cause: Throwable) : MediaTrackUtils()

/** The user opened the conversation from a proactive message. */
data class ConversationOpenedStatus(val proactiveMessage: ProactiveMessage) : MediaTrackUtils()

/** The user replied to a proactive message. */
data class RepliedToStatus(val proactiveMessage: ProactiveMessage) : MediaTrackUtils()
