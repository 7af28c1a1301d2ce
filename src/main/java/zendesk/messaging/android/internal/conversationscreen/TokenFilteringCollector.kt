package zendesk.messaging.android.internal.conversationscreen

import kotlinx.coroutines.flow.FlowCollector

internal class TokenFilteringCollector(private val collector: FlowCollector<String>) :
    FlowCollector<ConversationScreenState> {
    override suspend fun emit(value: ConversationScreenState) {
        // States without a conversation are dropped; a repeated id is emitted again.
        value.conversation?.id?.let {
            collector.emit(it)
        }
    }
}
