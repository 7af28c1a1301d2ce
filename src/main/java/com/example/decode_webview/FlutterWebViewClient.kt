package com.example.decode_webview

import android.webkit.WebViewClient

/** The WebViewClient of a FlutterWebView: pages and the links followed in them load in the view itself. */
class FlutterWebViewClient(val flutterWebView: FlutterWebView) : WebViewClient()
