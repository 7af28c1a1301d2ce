package io.trtc.tuikit.atomicx.device_info

import android.os.Build
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Answers the Dart side's device questions: "getDeviceInfo" gives the device's make, model and
 * Android version.
 */
class Device {
    fun handleMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getDeviceInfo" -> result.success(
                mapOf(
                    "brand" to Build.BRAND,
                    "manufacturer" to Build.MANUFACTURER,
                    "model" to Build.MODEL,
                    "device" to Build.DEVICE,
                    "version.release" to Build.VERSION.RELEASE,
                    "version.sdkInt" to Build.VERSION.SDK_INT,
                )
            )
            else -> result.notImplemented()
        }
    }
}
