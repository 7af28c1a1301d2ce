package json

import com.google.gson.JsonElement

/**
 * Int reading for the Gson adapters of the chart option enums (modes/).
 */
object JsonHelpers {
    /** True when the element is a JSON number. */
    fun canReadInt(json: JsonElement?): Boolean =
        json != null && json.isJsonPrimitive && json.asJsonPrimitive.isNumber

    fun readInt(json: JsonElement?): Int = json!!.asInt
}
