/*
 * Entry point for the hybrid layer. It shares one ChatStoreManager between the event and API
 * managers and forwards API calls with their callback. It also parses JSON listener keys into
 * HybridListenerKey objects before registering or removing them.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.bridge

import android.content.Context
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

class HybridBridge(
    private val appContext: Context,
    eventEmitter: (String, String) -> Unit
) {
    private val chatStoreManager = ChatStoreManager(appContext, eventEmitter)
    private val eventManager = EventManager(chatStoreManager, eventEmitter)
    private val apiManager = APIManager(appContext, chatStoreManager)

    fun callAPI(json: String, callback: (String) -> Unit) {
        apiManager.callAPI(json, callback)
    }

    fun addListener(key: String) {
        // Malformed JSON, or input that Gson parses to null, makes the call return with no effect
        // and no error reported.
        val listenerKey = try {
            sharedGson.fromJson(key, HybridListenerKey::class.java)
        } catch (_: Exception) {
            null
        } ?: return

        eventManager.addListener(listenerKey)
    }

    fun removeListener(key: String) {
        val listenerKey = try {
            sharedGson.fromJson(key, HybridListenerKey::class.java)
        } catch (_: Exception) {
            null
        } ?: return

        eventManager.removeListener(listenerKey)
    }
}
