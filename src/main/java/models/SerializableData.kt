package models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The serializable type whose serializer unnamed/StartupSupplier's selectors 11 and 12 hand out (the
 * shrinker kept no other trace of it).
 */
@Serializable
class SerializableData {
    companion object {
        fun createSerializer(): KSerializer<SerializableData> = serializer()
    }
}
