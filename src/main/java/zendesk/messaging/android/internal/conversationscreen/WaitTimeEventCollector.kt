/*
 * Reacts to wait-time banner events by logging an analytics event for each agent request or
 * assignment. Then, if a conversation is current, it posts a new conversation event to the view
 * model's event dispatcher. The class is a FlowCollector so it can be passed straight to collect,
 * with emit delegating to handleEvent. Each posted event gets a fresh random UUID and the current
 * time in epoch milliseconds. Requests carry a RoleSubject and assignments a ConversationSubject,
 * both built from the conversation id.
 */
package zendesk.messaging.android.internal.conversationscreen

import dates.DateUtils
import events.ConversationEvent
import events.ConversationSubject
import events.RoleConversationEvent
import events.RoleSubject
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date
import java.util.UUID
import zendesk.messaging.android.internal.analytics.ConversationAgentAssigned
import zendesk.messaging.android.internal.analytics.ConversationWithAgentRequested
import zendesk.messaging.android.internal.conversationscreen.waittimebanner.AgentAssignedEvent
import zendesk.messaging.android.internal.conversationscreen.waittimebanner.AgentRequestedEvent
import zendesk.messaging.android.internal.conversationscreen.waittimebanner.WaitTimeBannerEvent

internal class WaitTimeEventCollector (private val viewModel: ConversationScreenViewModel) : FlowCollector<WaitTimeBannerEvent> {
    override suspend fun emit(value: WaitTimeBannerEvent) {
        handleEvent(value)
    }

    suspend fun handleEvent(event: WaitTimeBannerEvent) {

        // Any other WaitTimeBannerEvent subtype falls through with no effect.
        when (event) {
            is AgentRequestedEvent -> {
                // Analytics is sent even when no conversation id is available; only the dispatch
                // is skipped.
                viewModel.analytics.sendEvent(ConversationWithAgentRequested.INSTANCE)
                viewModel.currentConversationId()?.let {
                    viewModel.eventDispatcher.eventHandler(
                        RoleConversationEvent(
                            id = UUID.randomUUID().toString(),
                            timestamp = DateUtils.epochMillis(Date()),
                            subject = RoleSubject(it)
                        )
                    )
                }
            }
            is AgentAssignedEvent -> {
                // The order is the same as for requests: analytics first, then the dispatch only
                // when an id exists.
                viewModel.analytics.sendEvent(ConversationAgentAssigned.INSTANCE)
                viewModel.currentConversationId()?.let {
                    viewModel.eventDispatcher.eventHandler(
                        ConversationEvent(
                            id = UUID.randomUUID().toString(),
                            timestamp = DateUtils.epochMillis(Date()),
                            subject = ConversationSubject(it)
                        )
                    )
                }
            }
        }
    }
}
