package zendesk.messaging.android.internal.conversationscreen.conversationextension

/** Sends the same event as [sendDismissEvent] to the ViewModel's event channel. */
internal suspend fun ConversationExtensionViewModel.sendRetryEvent() {
  events.send(ExtensionEvents.Dismiss)
}
