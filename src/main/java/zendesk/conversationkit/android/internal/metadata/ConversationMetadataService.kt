package zendesk.conversationkit.android.internal.metadata

import zendesk.conversationkit.android.internal.Action
import zendesk.conversationkit.android.internal.ConversationKitStore

/** The conversation fields and tags sent with the next message: [fetch] clears the fields, [update] the tags. */
interface ConversationMetadataStore {
    suspend fun fetch()

    suspend fun update()

    suspend fun updateTags(tags: List<String>)
}

/** Keeps the conversation fields and tags through the store's actions. */
internal class ConversationMetadataService(private val store: ConversationKitStore) : ConversationMetadataStore {
    override suspend fun fetch() {
        store.dispatch(Action.ClearConversationFields)
    }

    override suspend fun update() {
        store.dispatch(Action.ClearConversationTags)
    }

    override suspend fun updateTags(tags: List<String>) {
        store.dispatch(Action.SetConversationTags(tags))
    }
}
