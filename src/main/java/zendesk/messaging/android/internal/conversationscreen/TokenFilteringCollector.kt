package zendesk.messaging.android.internal.conversationscreen

import kotlinx.coroutines.flow.FlowCollector

class TokenFilteringCollector(private val collector: FlowCollector<String>) :
    FlowCollector<ConversationScreenState> {
    override suspend fun emit(value: ConversationScreenState) {
        // States without a conversation or token are dropped; repeated tokens are emitted again.
        value.conversation?.authenticationToken?.let {
            collector.emit(it)
        }
    }
}
