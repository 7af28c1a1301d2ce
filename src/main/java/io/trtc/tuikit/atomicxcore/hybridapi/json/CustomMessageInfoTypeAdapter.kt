/*
 * Converts CustomMessageInfo to and from a JSON object with the keys data, description and
 * extensionInfo. Unlike the Base64 form that sharedGson otherwise uses for byte arrays, data and
 * extensionInfo travel as plain UTF-8 text: read turns a string into its UTF-8 bytes, and write
 * decodes the bytes back into a string. The private helpers check each value's token, so read can
 * loop over the keys in any order.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import io.trtc.tuikit.atomicxcore.api.message.CustomMessageInfo

class CustomMessageInfoTypeAdapter : TypeAdapter<CustomMessageInfo?>() {

    /**
     * Numbers and other non-string tokens are skipped and read as null instead of being coerced to
     * text.
     */
    private fun readNullableString(reader: JsonReader): String? {
        return when (reader.peek()) {
            JsonToken.NULL -> null.also { reader.nextNull() }
            JsonToken.STRING -> reader.nextString()
            else -> null.also { reader.skipValue() }
        }
    }

    /**
     * For example the string "hi" becomes the two bytes 0x68 0x69; no Base64 decoding happens
     * here.
     */
    private fun readUtf8StringAsByteArray(reader: JsonReader): ByteArray? {
        return when (reader.peek()) {
            JsonToken.NULL -> null.also { reader.nextNull() }
            JsonToken.STRING -> reader.nextString().toByteArray(Charsets.UTF_8)
            else -> null.also { reader.skipValue() }
        }
    }

    /**
     * Kotlin's decoding replaces bytes that are not valid UTF-8 with the replacement character, so
     * such data does not round-trip byte for byte.
     */
    private fun writeByteArrayAsUtf8String(writer: JsonWriter, value: ByteArray?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(value.toString(Charsets.UTF_8))
        }
    }

    override fun read(reader: JsonReader): CustomMessageInfo? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        reader.beginObject()
        var description: String? = null
        var data: ByteArray? = null
        var extensionInfo: ByteArray? = null

        // An absent key leaves its field null, unknown keys are skipped, and a repeated key keeps
        // its last value.
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "description" -> description = readNullableString(reader)
                "data" -> data = readUtf8StringAsByteArray(reader)
                "extensionInfo" -> extensionInfo = readUtf8StringAsByteArray(reader)
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        return CustomMessageInfo(
            data = data,
            description = description,
            extensionInfo = extensionInfo
        )
    }

    override fun write(writer: JsonWriter, value: CustomMessageInfo?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        // All three names are written even when their values are null, so the output always has
        // the same shape.
        writer.beginObject()
        writer.name("data")
        writeByteArrayAsUtf8String(writer, value.data)
        writer.name("description")
        if (value.description == null) {
            writer.nullValue()
        } else {
            writer.value(value.description)
        }
        writer.name("extensionInfo")
        writeByteArrayAsUtf8String(writer, value.extensionInfo)
        writer.endObject()
    }
}
