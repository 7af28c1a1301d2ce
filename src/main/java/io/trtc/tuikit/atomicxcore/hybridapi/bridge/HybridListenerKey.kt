/*
 * Identifies one listener registration by store and name, plus optional type, room, listener ID
 * and params, and turns that identity into a JSON object string through the shared Gson instance.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.bridge

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

data class HybridListenerKey(
    val type: String? = null,
    val store: String,
    val name: String,
    val roomID: String? = null,
    val listenerID: String? = null,
    val params: Map<String, Any>? = null
) {
    fun toJson(): String {
        val root = JsonObject()
        root.addProperty("type", type)
        root.addProperty("store", store)
        root.addProperty("name", name)
        root.add("roomID", roomID?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE)
        root.add("listenerID", listenerID?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE)
        // The params map becomes a JSON tree via sharedGson, so nested maps and lists become
        // nested JSON; a null map becomes JsonNull.
        root.add("params", params?.let { sharedGson.toJsonTree(it) } ?: JsonNull.INSTANCE)
        return sharedGson.toJson(root)
    }
}
