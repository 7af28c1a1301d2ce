/*
 * Copies the callbacks, URI handler, event listener and screen state from a
 * ConversationScreenBuilder into read-only properties at construction. Each value is read once, so
 * later reassignments of the builder's properties are not seen here.
 */
package zendesk.messaging.android.internal.conversationscreen

/**
 * Values of the conversation screen taken over from a [ConversationScreenBuilder].
 */
class ConversationScreenParams(
  builder: ConversationScreenBuilder
) {

  /**
   * Function1 callbacks take one argument and Function2 callbacks two; the star projections hide
   * their parameter and result types.
   */
  val onSendButtonClicked: Function1<*, *> = builder.onSendButtonClicked
  val onBackButtonClicked: Function0<*> = builder.onBackButtonClicked
  val onAttachMenuItemClicked: Function1<*, *> = builder.onAttachMenuItemClicked
  val onReplyActionSelected: Function1<*, *> = builder.onReplyActionSelected
  val onFailedMessageClicked: Function1<*, *> = builder.onFailedMessageClicked
  val onUriClicked: Function1<*, *> = builder.onUriClicked
  val onRetryConnectionClicked: Function0<*> = builder.onRetryConnectionClicked
  val uriHandler = builder.uriHandler
  val eventListener = builder.eventListener
  val onTyping: Function1<*, *> = builder.onTyping
  val onFormCompleted: Function2<*, *, *> = builder.onFormCompleted
  val onFormFocusChanged: Function2<*, *, *> = builder.onFormFocusChanged
  val onLoadMoreMessages: Function0<*> = builder.onLoadMoreMessages
  val onCarouselItemClicked: Function1<*, *> = builder.onCarouselItemClicked
  val onSeeLatestClicked: Function0<*> = builder.onSeeLatestClicked
  val onPermissionDenied: Function0<*> = builder.onPermissionDenied
  val onFormFieldsChanged: Function2<*, *, *> = builder.onFormFieldsChanged
  val onCopyText: Function1<*, *> = builder.onCopyText
  val onPostbackClicked: Function1<*, *> = builder.onPostbackClicked
  val onRetryLoad: Function0<*> = builder.onRetryLoad
  val onHelpClicked: Function0<*> = builder.onHelpClicked
  val onDismissBanner: Function0<*> = builder.onDismissBanner
  val onMessageLongClicked: Function1<*, *> = builder.onMessageLongClicked
  val onImageClicked: Function1<*, *> = builder.onImageClicked
  /**
   * The state the builder held when this object was built.
   */
  val state: ConversationScreenState = builder.state
}
