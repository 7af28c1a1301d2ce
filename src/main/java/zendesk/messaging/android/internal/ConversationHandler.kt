package zendesk.messaging.android.internal

import app.events.EventDispatcher
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import zendesk.conversationkit.android.ConversationKitApi

/**
 * The messaging side of ConversationKit, made at the SDK's initialize: it keeps the realtime
 * channel of the user's active conversation open (the initial sync, then on every user change),
 * shows proactive messages as local notifications and tells ConversationKit what became of them.
 */
internal class ConversationHandler(
    val conversationKit: ConversationKitApi,
    val notificationHelper: NotificationHelper,
    val eventSource: EventDispatcher,
    val dispatcherContext: CoroutineContext,
) {
    /** The proactive message the open conversation came from, or null. */
    var proactiveMessageId: Int? = null
        private set

    /** Starts the initial sync in [scope] and opens the channel of a stored user's active conversation. */
    suspend fun init(scope: CoroutineScope) {
        scope.launch { runInitialSync() }
        resolveActiveChannel()
    }

    fun registerProactiveMessage(id: Int?) {
        proactiveMessageId = id
    }

    /** Opens the realtime channel that the active conversation's messages arrive on. */
    suspend fun onActiveConversation(conversationId: String) {
        conversationKit.getConversation()
    }
}
