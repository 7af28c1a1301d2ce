/*
 * Builds a single Gson instance with the project's adapters and adds fromJson and toJson
 * extensions that use it by default. serializeNulls makes null properties appear as explicit JSON
 * nulls instead of being dropped.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.trtc.tuikit.atomicxcore.api.message.CustomMessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageFilterType
import io.trtc.tuikit.atomicxcore.api.search.SearchType

/**
 * Shared Gson instance with custom TypeAdapters
 */
val sharedGson: Gson = GsonBuilder()
    .serializeNulls()
    .registerTypeHierarchyAdapter(ByteArray::class.java, ByteArrayTypeAdapter())
    .registerTypeAdapterFactory(EnumTypeAdapterFactory())
    .registerTypeAdapterFactory(SystemMessageInfoTypeAdapterFactory())
    .registerTypeAdapterFactory(MessageBaseElementTypeAdapter())
    .registerTypeAdapter(CustomMessageInfo::class.java, CustomMessageInfoTypeAdapter())
    .registerTypeAdapter(MessageFilterType::class.java, MessageFilterTypeTypeAdapter())
    .registerTypeAdapter(SearchType::class.java, SearchTypeTypeAdapter())
    .create()

/**
 * Parse JSON string to the specified type, returns null on failure
 */
inline fun <reified T> String.fromJson(gson: Gson = sharedGson): T? {
    // T is reified, so T::class.java is the erased raw class and any generic arguments of T are
    // lost. Every parse failure becomes null, which looks the same as parsing the literal null.
    return try {
        gson.fromJson(this, T::class.java)
    } catch (e: Exception) {
        null
    }
}

/**
 * Convert object to JSON string
 */
fun <T> T.toJson(gson: Gson = sharedGson): String {
    return gson.toJson(this)
}
