package zendesk.android.events.internal

import handler.MainThreadHandler
import java.util.concurrent.CopyOnWriteArraySet

/** Holds the listeners of the SDK's events. */
internal class EventDispatcher {
  val listeners = CopyOnWriteArraySet<MainThreadHandler>()

  /** Tells the listeners that the user started a conversation. */
  fun onConversationCreated(conversationId: String) = listeners.forEach { it.onEvent(ConversationAdded(conversationId)) }

  /** Tells the listeners [event]. */
  fun eventHandler(event: Any) = listeners.forEach { it.onEvent(event) }
}

/** The event of a conversation the user started. */
data class ConversationAdded(val conversationId: String)
