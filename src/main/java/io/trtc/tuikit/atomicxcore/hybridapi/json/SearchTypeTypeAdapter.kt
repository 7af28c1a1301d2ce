/*
 * Converts SearchType to and from JSON with Gson. Writing emits only its integer value. Reading
 * accepts a number, a numeric string, null, or an object with a "value" field, and yields null for
 * anything it cannot turn into a number.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import io.trtc.tuikit.atomicxcore.api.search.SearchType

class SearchTypeTypeAdapter : TypeAdapter<SearchType>() {
    override fun write(out: JsonWriter, value: SearchType?) {
        if (value == null) out.nullValue() else out.value(value.value)
    }
    override fun read(reader: JsonReader): SearchType? {
        fun parseLong(t: String?): Long? = t?.toLongOrNull()
        return when (reader.peek()) {
            JsonToken.NUMBER -> SearchType(reader.nextInt())
            // A string is parsed as a whole number, so "5" gives SearchType(5) and "abc" gives
            // null.
            JsonToken.STRING -> parseLong(reader.nextString())?.let { SearchType(it.toInt()) }
            JsonToken.NULL -> { reader.nextNull(); null }
            JsonToken.BEGIN_OBJECT -> {
                reader.beginObject()
                var v: Long? = null
                while (reader.hasNext()) {
                    // Unknown fields are skipped, and if "value" repeats, the last one wins, so
                    // {"value":"7","x":1} gives SearchType(7).
                    when (reader.nextName()) {
                        "value" -> when (reader.peek()) {
                            JsonToken.NUMBER -> v = reader.nextInt().toLong()
                            JsonToken.STRING -> v = parseLong(reader.nextString())
                            else -> { reader.skipValue(); v = null }
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                v?.let { SearchType(it.toInt()) }
            }
            else -> { reader.skipValue(); null }
        }
    }
}
