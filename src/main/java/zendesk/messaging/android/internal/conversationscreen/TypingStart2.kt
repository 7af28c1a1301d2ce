/*
 * Data class carrying a conversation id as a ScreenPlaceholder subtype.
 */
package zendesk.messaging.android.internal.conversationscreen

internal data class TypingStart(val conversationId: String) : ScreenPlaceholder()
