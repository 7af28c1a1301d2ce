package zendesk.messaging.android.internal.conversationscreen

/** Screen event: the text in the composer of [conversationId] is now [composerText]. */
internal data class ComposerTextChanged(val conversationId: String, val composerText: String) : ConversationScreenEvent()
