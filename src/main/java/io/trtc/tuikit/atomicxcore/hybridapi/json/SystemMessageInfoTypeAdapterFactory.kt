package io.trtc.tuikit.atomicxcore.hybridapi.json

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import io.trtc.tuikit.atomicxcore.api.message.SystemMessageInfo

/**
 * Writes a SystemMessageInfo as its fields plus "type", the name of its kind (e.g. "JoinGroup"),
 * and reads it back into that kind; a missing or unknown type reads as Unknown.
 */
internal class SystemMessageInfoTypeAdapterFactory : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (!SystemMessageInfo::class.java.isAssignableFrom(type.rawType)) return null
        val jsonElementAdapter = gson.getAdapter(JsonElement::class.java)
        val kinds = SystemMessageInfo::class.java.declaredClasses
            .filter { SystemMessageInfo::class.java.isAssignableFrom(it) }
            .associateBy { it.simpleName }
        return object : TypeAdapter<SystemMessageInfo?>() {
            override fun write(writer: JsonWriter, value: SystemMessageInfo?) {
                if (value == null) {
                    writer.nullValue()
                    return
                }
                val tree = if (value is SystemMessageInfo.Unknown) JsonObject() else
                    gson.getDelegateAdapter(this@SystemMessageInfoTypeAdapterFactory, TypeToken.get(value.javaClass))
                        .toJsonTree(value).asJsonObject
                tree.addProperty("type", value.javaClass.simpleName)
                jsonElementAdapter.write(writer, tree)
            }

            override fun read(reader: JsonReader): SystemMessageInfo? {
                val tree = jsonElementAdapter.read(reader)
                if (tree == null || tree.isJsonNull) return null
                val kind = tree.asJsonObject.get("type")?.takeIf { it.isJsonPrimitive }?.asString?.let { kinds[it] }
                if (kind == null || kind == SystemMessageInfo.Unknown::class.java) return SystemMessageInfo.Unknown
                return gson.getDelegateAdapter(this@SystemMessageInfoTypeAdapterFactory, TypeToken.get(kind))
                    .fromJsonTree(tree) as SystemMessageInfo
            }
        } as TypeAdapter<T>
    }
}
