/*
 * Hosts an Android WebView as a Flutter platform view. The constructor builds and configures the
 * WebView, loads the initial URL from the creation parameters, and opens a per-view method channel
 * through which Dart can load new URLs. getView hands that same WebView to Flutter. dispose
 * detaches the channel handler and tears the WebView down, so the instance is not meant to be used
 * afterwards.
 */
package com.example.decode_webview

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView

class FlutterWebView(context: Context, viewId: Int,
    creationParams: Map<String?, Any?>?, messenger: BinaryMessenger) : PlatformView {
    private val eventChannel: MethodChannel
    private val webView: WebView
    private var initialized = false
    override fun getView(): View {
        return webView
    }

    /** Releases WebView resources on dispose.  */
    override fun dispose() {
        // Removing the handler first stops further update_url calls from reaching the WebView that
        // is about to be destroyed.
        eventChannel.setMethodCallHandler(null)
        webView.stopLoading()
        webView.clearHistory()
        webView.clearCache(true)
        webView.clearFormData()
        // The view is detached from its parent before destroy; the as? cast makes this a no-op
        // when the parent is not a ViewGroup.
        val root = webView.parent as? ViewGroup
        root?.removeView(webView)
        webView.destroy()
    }

    init {
        // 设置背景透明
        webView = WebView(context)
        webView.setBackgroundColor(0)

        // The channel name includes the view id, so viewId 3 listens on "decode_webview_events_3"
        // and each view instance has its own channel.
        eventChannel = MethodChannel(messenger, "decode_webview_events_$viewId")
        eventChannel.setMethodCallHandler{
            methodCall, result ->
                when (methodCall.method) {
                    "update_url"->{
                        val param = methodCall.arguments
                        // Non-string arguments are ignored, and a reply is sent either way.
                        if (param is String){
                            webView.loadUrl(param)
                        }
                        result.success(null)
                    }
                    else -> {
                        result.notImplemented()
                    }
                }
        }
        // A null map yields "", while a map without "initialUrl" yields null, which the loadUrl
        // call at the end of init also turns into "".
        val url = if (creationParams == null) "" else creationParams["initialUrl"] as String?
        this.webView.webChromeClient = WebChromeClient()
        this.webView.webViewClient = FlutterWebViewClient(this)
        val settings: WebSettings = webView.settings
        settings.javaScriptEnabled = true
        settings.allowUniversalAccessFromFileURLs = false
        settings.allowFileAccessFromFileURLs = false
        // Replaces the whole default user agent, e.g. "<model> <brand> com.zalribex.decodeAndroid".
        settings.userAgentString = Build.MODEL.toString() + " " + Build.BRAND + " com.zalribex.decodeAndroid"
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.setSupportMultipleWindows(true)
        this.webView.loadUrl(url?:"")
    }
}
