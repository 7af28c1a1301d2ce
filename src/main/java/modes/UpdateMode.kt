/*
 * Defines a three-valued update mode, each constant tied to a fixed int, with a Gson serializer
 * and deserializer that store the mode as that int. A null mode is written as JsonNull.
 */
package modes

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import json.JsonHelpers

public enum class UpdateMode(public val value: Int) {
    DISABLED(0),

    CONTINUOUS(1),

    ON_DATA_UPDATE(2);

    public companion object

    /** Reads and writes the mode as its int value; input that holds no int reads as DISABLED. */
    public class UpdateModeAdapter : JsonSerializer<UpdateMode?>, JsonDeserializer<UpdateMode> {
        override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): UpdateMode {
            if (JsonHelpers.canReadInt(json)) {
                val value: Int = JsonHelpers.readInt(json)
                // Kotlin's first throws NoSuchElementException when no constant has this value, so
                // an int such as 3 fails instead of reading as DISABLED.
                return UpdateMode.values().first({ it.value == value })
            }
            return DISABLED
        }

        override fun serialize(src: UpdateMode?, type: Type?, context: JsonSerializationContext?): JsonElement {
            return if (src != null) JsonPrimitive(src.value) else JsonNull.INSTANCE
        }
    }
}
