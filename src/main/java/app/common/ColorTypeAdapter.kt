/*
 * Converts chart colors to and from JSON strings for Gson. An IntColor is written as the string
 * from MediaTrackUtils.formatColor, and a DefaultInstance as an empty string. On reading, a blank
 * string becomes DefaultInstance.INSTANCE and any other string is parsed as a number into an
 * IntColor.
 */
package app.common

import app.chat.util.ChatHelpers
import app.util.MediaTrackUtils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.tradingview.lightweightcharts.api.chart.models.color.IntColor
import java.lang.reflect.Type

class ColorTypeAdapter : JsonSerializer<Any>, JsonDeserializer<Any> {
    override fun serialize(src: Any?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // The else branch is also taken for a null src, and it throws IllegalStateException naming
        // the declared type.
        return when (src) {
            is IntColor -> JsonPrimitive(MediaTrackUtils.formatColor(src.value))
            is DefaultInstance -> JsonPrimitive("")
            else -> error("Unknown type of color: $typeOfSrc")
        }
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        // The blank check comes before the parse, so a blank string maps to
        // DefaultInstance.INSTANCE and not to IntColor or null.
        if (ChatHelpers.isJsonString(json) && json!!.asString.isBlank()) {
            return DefaultInstance.INSTANCE
        } else if (ChatHelpers.isJsonString(json)) {
            // If parseNumber returns null, the result is null and not a color.
            return MediaTrackUtils.parseNumber(json!!.asString)?.toInt()?.let { IntColor(it) }
        }
        // Any element that isJsonString rejects yields null.
        return null
    }
}
