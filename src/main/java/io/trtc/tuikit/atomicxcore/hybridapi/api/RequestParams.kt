package io.trtc.tuikit.atomicxcore.hybridapi.api

import com.google.gson.JsonParser
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

/**
 * Reads one request param as T through sharedGson, the way the other API classes parse theirs: a
 * map or a JSON object string becomes an object, a number or a name an enum. Null when the param
 * is absent or unreadable.
 */
internal inline fun <reified T> HybridRequest.param(name: String): T? = try {
    val value = params?.get(name)
    val tree = if (value is String && T::class.java != String::class.java && value.trimStart().startsWith("{")) JsonParser.parseString(value) else sharedGson.toJsonTree(value)
    sharedGson.fromJson(tree, T::class.java)
} catch (_: Exception) {
    null
}

/**
 * A list param keeps only its strings; a JSON array string is decoded. Anything else is empty.
 */
internal fun HybridRequest.stringListParam(name: String): List<String> = when (val value = params?.get(name)) {
    is List<*> -> value.filterIsInstance<String>()
    is String -> try {
        sharedGson.fromJson(value, Array<String>::class.java)?.toList().orEmpty()
    } catch (_: Exception) {
        emptyList()
    }
    else -> emptyList()
}
