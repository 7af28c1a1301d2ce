/*
 * Reports component usage and the UI platform to the IM SDK through its experimental API entry
 * point, with one call per report.
 */
package io.trtc.tuikit.atomicxcore.impl.common

import com.tencent.imsdk.v2.V2TIMManager
import org.json.JSONObject

object DataReport {
    @JvmStatic
    fun reportAtomicMetrics(componentType: AtomicMetrics) {
        // The enum code goes into a JSON object under UIComponentType and is sent as a string.
        val data = JSONObject()
        data.put("UIComponentType", componentType.value.toLong())
        V2TIMManager.getInstance().callExperimentalAPI(
            "reportTUIFeatureUsage",
            data.toString(),
            null
        )
    }

    @JvmStatic
    fun reportUIPlatform(platform: Int) {
        // The platform number is passed as is, with no callback, so any result is ignored.
        V2TIMManager.getInstance().callExperimentalAPI("setUIPlatform", platform, null)
    }
}
