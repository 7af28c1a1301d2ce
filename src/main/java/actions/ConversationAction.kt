package actions

import conversation.ConversationRole
import conversation.ExtensionSize

/** What a tap on a message of the conversation asks the screen to do. */
sealed class ConversationAction

/** A carousel's item opens [conversationId] (its URI), sent by [role]. */
data class CarouselAction(val conversationId: String, val role: ConversationRole) : ConversationAction()

/** A link action opens [url]; [text] is its label. */
data class LinkAction(val url: String, val text: String) : ConversationAction()

/** A web view action opens [conversationId] (its URI) in a sheet of size [event], sent by [role]. */
data class WebViewAction(val conversationId: String, val event: ExtensionSize, val role: ConversationRole) : ConversationAction()

/** An action that opens nothing. */
object PassiveAction : ConversationAction()
