package zendesk.messaging.android.internal.conversationscreen.conversationextension

/**
 * Sends the dismiss event to the ViewModel's event channel.
 */
internal suspend fun ConversationExtensionViewModel.sendDismissEvent() {
  // The caller stays suspended until the send call returns.
  events.send(ExtensionEvents.Dismiss)
}
