/*
 * Reads a MessageFilterType from a number, a numeric string, or an object holding a value key, and
 * writes it back as a bare number. Each accepted form ends in the MessageFilterType constructor
 * with an int. Tokens that cannot yield an int are still consumed before null is returned, which
 * keeps the reader aligned for the fields that follow.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import io.trtc.tuikit.atomicxcore.api.message.MessageFilterType

/**
 * Type adapter for MessageFilterType
 */
class MessageFilterTypeTypeAdapter : TypeAdapter<MessageFilterType?>() {
    
    override fun read(reader: JsonReader): MessageFilterType? {
        return when (reader.peek()) {
            JsonToken.NUMBER -> {
                // nextInt throws for fractional or out-of-range numbers instead of returning null.
                val intValue = reader.nextInt()
                MessageFilterType(intValue)
            }
            
            JsonToken.STRING -> {
                val stringValue = reader.nextString()
                // A non-numeric string such as "abc" gives null rather than an exception.
                stringValue.toIntOrNull()?.let { MessageFilterType(it) }
            }
            
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            
            // For example {"value": "3", "other": true} yields MessageFilterType(3); other keys
            // are skipped, and a later value key overrides an earlier one.
            JsonToken.BEGIN_OBJECT -> {
                // Handle case where value is stored as an object
                reader.beginObject()
                var value: Int? = null
                while (reader.hasNext()) {
                    val name = reader.nextName()
                    if (name == "value") {
                        value = when (reader.peek()) {
                            JsonToken.NUMBER -> reader.nextInt()
                            JsonToken.STRING -> reader.nextString().toIntOrNull()
                            else -> {
                                reader.skipValue()
                                null
                            }
                        }
                    } else {
                        reader.skipValue()
                    }
                }
                reader.endObject()
                // An object without a usable value key yields null.
                value?.let { MessageFilterType(it) }
            }
            
            else -> {
                reader.skipValue()
                null
            }
        }
    }
    
    override fun write(writer: JsonWriter, value: MessageFilterType?) {
        if (value == null) {
            writer.nullValue()
        } else {
            // Only the plain number is written, so the object and string forms are accepted on
            // input but never produced.
            writer.value(value.value)
        }
    }
}
