/*
 * Wraps a map of strings to strings for serialization. The companion holds the map serializer that
 * MetadataDtoSerializer uses at index 0.
 */
package conversation.rest.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
internal data class MetadataDto(
    val metadata: Map<String, String>
) {
    companion object {
        // Serializers of the properties, created on first use.
        internal val childSerializers: Array<Lazy<KSerializer<Map<String, String>>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                MapSerializer(String.serializer(), String.serializer())
            }
        )
    }
}
