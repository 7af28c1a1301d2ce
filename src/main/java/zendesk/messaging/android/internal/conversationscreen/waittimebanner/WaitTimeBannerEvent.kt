package zendesk.messaging.android.internal.conversationscreen.waittimebanner

/** A change of who serves the conversation, seen while its screen is open. */
sealed class WaitTimeBannerEvent

/** The conversation went to the queue for an agent. */
object AgentRequestedEvent : WaitTimeBannerEvent()

/** An agent took the conversation. */
object AgentAssignedEvent : WaitTimeBannerEvent()
