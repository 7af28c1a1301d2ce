/*
 * Gson adapter that reads a JSON null as an empty string and returns any other string token as it
 * is.
 */
package com.selsaren.lib.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NonNullStringAdapter : TypeAdapter<String>() {
    override fun read(reader: JsonReader): String {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return ""
        } else {
            return reader.nextString()
        }
    }

    /**
     * Writing is not mirrored: a null value is passed to JsonWriter, which emits a JSON null.
     */
    override fun write(out: JsonWriter, value: String?) {
        out.value(value)
    }
}
