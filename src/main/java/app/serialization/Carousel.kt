package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * [Carousel] message
 *
 * @property items a list of [MessageItem]s representing the items in the carousel
 * @property sourceType a [SourceType] indicating the source of the element
 * @property blockChatInput whether chat input is blocked or not
 */
@Serializable
@SerialName("carousel")
class Carousel(
    val items: List<MessageItem>,
    val sourceType: SourceType = SourceType.BOT,
    override val blockChatInput: Boolean? = false
) : ContentBase(ContentType.CAROUSEL) {
    /**
     * Compares items, sourceType and blockChatInput. The identity check returns early for the same
     * instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Carousel) return false

        if (items != other.items) return false
        if (sourceType != other.sourceType) return false
        if (blockChatInput != other.blockChatInput) return false

        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + sourceType.hashCode()
        // blockChatInput is nullable, and null adds 0 to the hash.
        result = 31 * result + (blockChatInput?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Carousel(items=$items, sourceType=$sourceType, blockChatInput=$blockChatInput)"
    }

    /**
     * Three slots in constructor order: items as a list of MessageItem, then sourceType.
     * blockChatInput has a null slot. PUBLICATION lets threads race to build a serializer, and one
     * result is kept.
     */
    companion object {
        @JvmField
        val childSerializers = arrayOf<Lazy<KSerializer<Any?>>?>(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(MessageItem.serializer()) as KSerializer<Any?> },
            lazy(LazyThreadSafetyMode.PUBLICATION) { SourceTypeSerializer as KSerializer<Any?> },
            null
        )
    }
}
