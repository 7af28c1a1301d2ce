/*
 * Sends log lines to the TRTC SDK as a TuikitLog JSON request through its experimental API. log
 * uses the common level and hands off to logAtLevel. logAtLevel needs an application context, and
 * if none is set it first initialises one from native code.
 */
package io.trtc.tuikit.atomicxcore.impl.common

import com.tencent.liteav.base.ContextUtils
import com.tencent.trtc.TRTCCloud
import org.json.JSONException
import org.json.JSONObject

class Logger(private val moduleName: String, private val fileName: String) {
    fun log(message: String) {
        logAtLevel(LOG_LEVEL_COMMON, message)
    }

    fun log(level: Int, message: String) = logAtLevel(level, message)

    fun write(level: Int, message: String) = logAtLevel(level, message)

    fun info(message: String) = logAtLevel(LOG_LEVEL_INFO, message)

    fun i(message: String) = info(message)

    fun error(message: String) = logAtLevel(LOG_LEVEL_ERROR, message)

    fun e(message: String) = error(message)

    fun logAtLevel(level: Int, message: String) {
        val context = ContextUtils.getApplicationContext() ?: run {
            ContextUtils.initContextFromNative("liteav")
            // If there is still no context after initialising, the message is dropped without any
            // error.
            ContextUtils.getApplicationContext() ?: return
        }
        try {
            val params = JSONObject()
            params.put("level", level)
            params.put("message", message)
            params.put("module", moduleName)
            params.put("file", fileName)
            // The line is always sent as 0, so no caller location is recorded.
            params.put("line", 0)
            val payload = JSONObject()
            payload.put("api", "TuikitLog")
            payload.put("params", params)
            TRTCCloud.sharedInstance(context)
                .callExperimentalAPI(payload.toString())
        } catch (e: JSONException) {
            e.toString()
        }
    }

    companion object {
        private const val LOG_LEVEL_INFO = 0
        private const val LOG_LEVEL_COMMON = 1
        private const val LOG_LEVEL_ERROR = 2
    }
}
