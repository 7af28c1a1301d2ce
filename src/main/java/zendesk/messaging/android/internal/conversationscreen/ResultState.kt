package zendesk.messaging.android.internal.conversationscreen

/** The state of a postback the user tapped: loading until the server answers. */
internal enum class ResultState { LOADING, SUCCESS, FAILED }
