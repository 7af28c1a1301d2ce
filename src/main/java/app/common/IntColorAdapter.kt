/*
 * Handles IntColor alone for Gson. A color is written as the string from
 * MediaTrackUtils.formatColor, and a null value is written as JSON null. On reading, a string is
 * passed through parseNumber and truncated to Int. Unlike ColorTypeAdapter, a blank string gets no
 * special case here.
 */
package app.common

import app.chat.util.ChatHelpers
import app.util.MediaTrackUtils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.tradingview.lightweightcharts.api.chart.models.color.IntColor
import java.lang.reflect.Type

class IntColorAdapter : JsonSerializer<IntColor>, JsonDeserializer<IntColor> {
    override fun serialize(src: IntColor?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return src?.let { JsonPrimitive(MediaTrackUtils.formatColor(it.value)) } ?: JsonNull.INSTANCE
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): IntColor? {
        if (ChatHelpers.isJsonString(json)) {
            return MediaTrackUtils.parseNumber(json!!.asString)?.toInt()?.let { IntColor(it) }
        }
        // Any element that isJsonString rejects yields a null IntColor.
        return null
    }
}
