package zendesk.messaging.android.internal.conversationscreen.waittimebanner

import app.serialization.Conversation
import app.serialization.RoutingStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import listener.ConversationKitListener
import zendesk.conversationkit.android.ConversationKitImpl
import zendesk.conversationkit.android.ConversationUpdated
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenState

/**
 * Where the wait-time banner of a conversation screen gets the queue's wait time: once
 * [conversationId] is set, [refresher] asks the server for the conversation every
 * [REFRESH_INTERVAL_MILLIS], and [waitTimeBannerMessageFlow] gives the stored conversation and
 * then each update of it.
 */
internal class WaitTimeBannerRepository(
    private val conversationKit: ConversationKitImpl,
    private val scope: CoroutineScope,
    private val screenState: StateFlow<ConversationScreenState>,
) {
    var conversationId: String? = null
    val refresher = Refresher()
    val refreshTask: suspend () -> Unit = { conversationId?.let { conversationKit.updateWaitTimeBanner(it) } }

    val waitTimeBannerMessageFlow = callbackFlow<Conversation> {
        val listener = ConversationKitListener { event ->
            if (event is ConversationUpdated && event.conversation.id == conversationId) trySend(event.conversation)
        }
        conversationKit.addListener(listener)
        conversationId?.let { conversationKit.repository.getConversation(it) }?.let { send(it) }
        awaitClose { conversationKit.removeListener(listener) }
    }

    /** Each change of who serves the conversation after the screen opened: queued for an agent, or taken by one. */
    val eventFlow = screenState.mapNotNull { it.conversation?.routingStatus }.distinctUntilChanged().drop(1).mapNotNull {
        when (it) {
            RoutingStatus.PENDING -> AgentRequestedEvent
            RoutingStatus.ASSIGNED -> AgentAssignedEvent
            else -> null
        }
    }

    /** A conversation that an agent already serves waits in no queue. */
    fun isEnabled() = screenState.value.conversation?.routingStatus != RoutingStatus.ASSIGNED

    inner class Refresher {
        fun start(task: suspend () -> Unit) {
            scope.launch {
                while (true) {
                    delay(REFRESH_INTERVAL_MILLIS)
                    task()
                }
            }
        }
    }

    companion object {
        const val REFRESH_INTERVAL_MILLIS = 30_000L
    }
}
