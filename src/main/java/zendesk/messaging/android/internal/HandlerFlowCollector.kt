package zendesk.messaging.android.internal

import kotlinx.coroutines.flow.FlowCollector
import zendesk.conversationkit.android.UserUpdated

/** Hands the values of the handler's flows to [handler]; [index] says which flow: 3 is ConversationKit's events. */
internal class HandlerFlowCollector(private val handler: ConversationHandler, private val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (index == 3 && value is UserUpdated) handler.resolveActiveChannel()
    }
}
