package io.trtc.tuikit.atomicxcore.hybridapi.bridge

import com.google.gson.reflect.TypeToken
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import java.util.TreeMap

private const val TAG = "ChatStoreManager"

/**
 * Each handler reports back once per outcome, always through the same callback; success is sent
 * with code 0 and null data.
 */
fun chatCompletionHandler(request: HybridRequest, callback: (String) -> Unit): CompletionHandler {
    return object : CompletionHandler {
        override fun onSuccess() {
            callback(chatSuccess(request))
        }

        override fun onFailure(code: Int, desc: String) {
            callback(chatFailure(request, code, desc))
        }
    }
}

fun chatSuccess(request: HybridRequest, data: Any? = null): String {
    // The request's createStoreParams is echoed back, re-serialized with sorted keys, so equal
    // params give the same string whatever order they arrived in.
    val createStoreParams = parseCreateStoreParams(request)
    return HybridResponse(
        request.api,
        0,
        "success",
        mapOf(
            "data" to data,
            "createStoreParams" to createStoreParams
        )
    ).toJson()
}

fun chatFailure(request: HybridRequest, code: Int, message: String, data: Any? = null): String {
    val createStoreParams = parseCreateStoreParams(request)
    return HybridResponse(
        request.api,
        code,
        message,
        mapOf(
            "data" to data,
            "createStoreParams" to createStoreParams
        )
    ).toJson()
}

/**
 * The store name comes from the storeName entry inside createStoreParams, not from any other
 * request field.
 */
internal fun isChatStoreRequest(request: HybridRequest): Boolean {
    val storeName = parseStoreName(request)
    return storeName in ChatHybridStores.chatStoreNames
}

internal fun isChatStoreListenerKey(listenerKey: HybridListenerKey): Boolean {
    val storeName = parseStoreName(listenerKey)
    return storeName in ChatHybridStores.chatStoreNames
}

private fun parseCreateStoreParams(request: HybridRequest): String? {
    val map = parseCreateStoreParamsMap(request)
    return stringifyMapWithOrder(map)
}

private fun parseStoreName(request: HybridRequest): String? {
    val map = parseCreateStoreParamsMap(request)
    return map?.get("storeName")?.toString()
}

private fun parseStoreName(listenerKey: HybridListenerKey): String? {
    val map = parseCreateStoreParamsMap(listenerKey)
    return map?.get("storeName")?.toString()
}

private fun parseCreateStoreParams(listenerKey: HybridListenerKey): String? {
    val map = parseCreateStoreParamsMap(listenerKey)
    return stringifyMapWithOrder(map)
}

private fun parseCreateStoreParamsMap(request: HybridRequest): Map<String, Any>? {
    // A missing or non-string createStoreParams yields null; malformed JSON makes Gson throw.
    val paramsStr = request.params?.get("createStoreParams") as? String ?: return null
    val mapType = object : TypeToken<Map<String, Any>>() {}.type
    return sharedGson.fromJson(paramsStr, mapType)
}

private fun parseCreateStoreParamsMap(listenerKey: HybridListenerKey): Map<String, Any>? {
    val paramsStr = listenerKey.params?.get("createStoreParams") as? String ?: return null
    val mapType = object : TypeToken<Map<String, Any>>() {}.type
    return sharedGson.fromJson(paramsStr, mapType)
}

private fun stringifyMapWithOrder(map: Map<String, Any>?): String? {
    if (map == null) {
        return null
    }
    // Keys are sorted in descending order, so {"a":1,"storeName":"X"} is always written as
    // {"storeName":"X","a":1}.
    val orderedMap = TreeMap<String, Any>(compareByDescending { it }).apply {
        putAll(map)
    }
    return sharedGson.toJson(orderedMap)
}
