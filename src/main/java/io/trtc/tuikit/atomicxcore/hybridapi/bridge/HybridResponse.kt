/*
 * Builds the JSON reply for a bridge API call; success always uses code 0 with no message, while
 * failure takes the caller's code and message.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.bridge

import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

data class HybridResponse(
    val api: String,
    val code: Int,
    val message: String? = null,
    val data: Any? = null
) {
    companion object {
        fun success(api: String, data: Any? = null): String =
            HybridResponse(api, 0, null, data).toJson()

        fun failure(api: String, code: Int, message: String, data: Any? = null): String =
            HybridResponse(api, code, message, data).toJson()
    }

    /**
     * Serializes the whole object, data payload included, through sharedGson.
     */
    fun toJson(): String = sharedGson.toJson(this)
}
