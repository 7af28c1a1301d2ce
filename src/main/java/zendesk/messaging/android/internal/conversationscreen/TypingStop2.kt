/*
 * Data class pairing a conversation id with the ScreenPlaceholder type.
 */
package zendesk.messaging.android.internal.conversationscreen

internal data class TypingStop(val conversationId: String) : ScreenPlaceholder()
