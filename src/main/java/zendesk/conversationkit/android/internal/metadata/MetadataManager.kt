package zendesk.conversationkit.android.internal.metadata

import java.util.concurrent.ConcurrentHashMap

/** The conversation fields and tags the app set, to be sent with the next message. */
internal class MetadataStorage {
    private val fields = ConcurrentHashMap<String, Any>()
    @Volatile
    private var tags: List<String> = emptyList()

    fun setConversationFields(fields: Map<String, Any>) = this.fields.putAll(fields)

    fun clearConversationFields() = fields.clear()

    fun getConversationFields(): Map<String, Any> = HashMap(fields)

    fun setConversationTags(tags: List<String>) {
        this.tags = tags.toList()
    }

    fun clearConversationTags() {
        tags = emptyList()
    }

    fun getConversationTags() = tags
}

/** Decides whether the app's conversation fields go with a message. */
internal class MetadataManager(val storage: MetadataStorage = MetadataStorage()) {
    /** Fields are sent when some are set and the conversation does not already hold each of them. */
    fun shouldSendConversationFields(metadata: Map<String, String>?): Boolean {
        val fields = storage.getConversationFields()
        return fields.isNotEmpty() && fields.any { (key, value) -> metadata?.get(key) != value.toString() }
    }

    fun getConversationFields(): Map<String, Any> = storage.getConversationFields()
}
