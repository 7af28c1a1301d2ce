package zendesk.conversationkit.android.internal.extension

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import listener.ConversationKitListener
import zendesk.conversationkit.android.ConversationKitApi
import zendesk.conversationkit.android.ConversationKitResult

/** ConversationKit's events while the flow is collected: a listener is added then, and removed when collection ends. */
internal fun ConversationKitApi.eventFlow(): Flow<ConversationKitResult> = callbackFlow {
    val listener = ConversationKitListener { trySend(it) }
    addListener(listener)
    awaitClose { removeListener(listener) }
}
