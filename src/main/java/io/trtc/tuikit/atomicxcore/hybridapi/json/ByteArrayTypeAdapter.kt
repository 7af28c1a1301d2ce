/*
 * Serializes byte arrays as single-line Base64 strings and reads them back, returning null rather
 * than throwing for a JSON null, malformed Base64 or any token that is not a string.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.json

import android.util.Base64
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Type adapter for ByteArray, converts to/from Base64 string
 */
internal class ByteArrayTypeAdapter : TypeAdapter<ByteArray?>() {
    
    override fun read(reader: JsonReader): ByteArray? {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            
            JsonToken.STRING -> {
                val base64String = reader.nextString()
                try {
                    // Invalid Base64 makes decode throw IllegalArgumentException; the catch turns
                    // that into null so one bad field does not abort the whole Gson read.
                    Base64.decode(base64String, Base64.NO_WRAP)
                } catch (e: Exception) {
                    null
                }
            }
            
            else -> {
                // Numbers, arrays and objects are consumed so the reader stays positioned at the
                // next token.
                reader.skipValue()
                null
            }
        }
    }
    
    override fun write(writer: JsonWriter, value: ByteArray?) {
        if (value == null) {
            writer.nullValue()
        } else {
            // NO_WRAP keeps line breaks out of the output, matching the flag read decodes with.
            val base64String = Base64.encodeToString(value, Base64.NO_WRAP)
            writer.value(base64String)
        }
    }
}
