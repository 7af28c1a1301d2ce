/*
 * Carries the message log items, a banner flag and a mutable map of postback statuses keyed by
 * integer.
 */
package zendesk.messaging.android.internal.conversationscreen

internal data class MessageLogEntryUpdatedPostback(
    val messageLogEntryList: List<MessagingItem>,
    val showBanner: Boolean,
    val updatedPostbackStatuses: MutableMap<Int, Boolean>,
)
