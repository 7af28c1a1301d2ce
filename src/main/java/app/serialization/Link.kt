package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * A link action
 *
 * @property id the id of the link
 * @property metadata metadata of the link
 * @property text link text
 * @property uri link URI
 * @property default whether this is the default link
 * @property sourceType a [SourceType] indicating the source of the element
 */
@Serializable
@SerialName("link")
class Link(
    override val id: String,
    val metadata: Metadata = emptyMap(),
    val text: String,
    val uri: String,
    val default: Boolean,
    val sourceType: SourceType,
) : MessageAction(ActionType.LINK) {
    /**
     * Compares all six properties. The identity check returns early for the same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Link) return false

        if (id != other.id) return false
        if (metadata != other.metadata) return false
        if (text != other.text) return false
        if (uri != other.uri) return false
        if (default != other.default) return false
        if (sourceType != other.sourceType) return false

        return true
    }

    /**
     * Mixes the same six properties that equals compares, so equal Links get equal hashes. Each
     * step multiplies the running value by 31.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + metadata.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + default.hashCode()
        result = 31 * result + sourceType.hashCode()
        return result
    }

    override fun toString(): String {
        return "Link(id=$id, metadata=$metadata, text=$text, uri=$uri, default=$default, sourceType=$sourceType)"
    }

    /**
     * Indexed by descriptor element. Slot 0 is the action type, then the six constructor
     * properties in order: metadata at 2 and sourceType at 6. Null slots have no entry here.
     * PUBLICATION lets threads race to build a serializer, and one result is kept.
     */
    companion object {
        @JvmField
        val childSerializers = arrayOf<Lazy<KSerializer<Any?>>?>(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ActionType.serializer() as KSerializer<Any?> },
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { MapSerializer(String.serializer(), String.serializer()) as KSerializer<Any?> },
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { SourceTypeSerializer as KSerializer<Any?> }
        )
    }
}
