/*
 * Builds the platform views for one registered view type. The viewType fixed at construction
 * decides what every create call returns: a FlutterWebView for 0, which is how the plugin
 * registers it, or a NativePlatformView for any other value. Both get the shared messenger and the
 * viewId that Flutter assigns.
 */
package com.example.decode_webview

import android.annotation.SuppressLint
import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory
import platformview.NativePlatformView

class FlutterWebViewFactory(private val messenger: BinaryMessenger,
                            private val viewType:Int) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    @SuppressLint("SetJavaScriptEnabled")
    override fun create(context: Context?, viewId: Int, args: Any?): PlatformView {
        return when (viewType) {
            0 -> {
                val creationParams = args as Map<String?, Any?>?
                FlutterWebView(context!!, viewId, creationParams, messenger)
            }
            else -> {

                // The other view types expect the codec-decoded creation arguments to be a
                // non-null map.
                val params = args as java.util.HashMap<String, Any>
                NativePlatformView(requireNotNull(context), messenger, viewId, params)
            }
        }
    }
}
