/*
 * Exposes twelve host operations to Flutter. When attached to an engine, it opens one
 * BasicMessageChannel per pigeon channel name on the engine's binary messenger, all using the
 * codec returned by AppScope.getScope(). Each channel gets its own ApiMessageHandler, built from
 * this plugin, which is also an AppScopeHolder, and a per-channel number. Incoming Dart messages
 * on each channel are therefore delivered to that channel's handler. The activity lifecycle
 * callbacks store nothing, and no handler is registered or removed outside onAttachedToEngine.
 */
package app.kline

import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

import io.flutter.plugin.common.BasicMessageChannel

import app.player.ApiMessageHandler

import app.player.AppScope

import app.player.AppScopeHolder

import io.flutter.embedding.engine.plugins.FlutterPlugin

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding

class DecodeKlinePlugin : FlutterPlugin, AppScopeHolder, ActivityAware {
    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        binding.activity
    }

    override fun onDetachedFromActivityForConfigChanges() {
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    }

    override fun onDetachedFromActivity() {
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        val bm = flutterPluginBinding.binaryMessenger
        // Appended to every channel name below; the Dart side must use exactly the same full names
        // for its messages to reach these handlers.
        val messageChannelSuffix = ""
        // Across the twelve handlers, each number from 0 to 11 appears once, and the numbers do
        // not follow registration order. The number is the only argument that differs between
        // handlers, so each channel name must keep its own number when channels are added or
        // moved.
        BasicMessageChannel(bm, "dev.flutter.pigeon.decode_kline.DecodeKlineHostApi.onFullScreen" + messageChannelSuffix, AppScope.getScope())
            .setMessageHandler(ApiMessageHandler(this, 3))
        BasicMessageChannel(bm, "dev.flutter.pigeon.decode_kline.DecodeKlineHostApi.getSymbolId" + messageChannelSuffix, AppScope.getScope())
            .setMessageHandler(ApiMessageHandler(this, 6))
        BasicMessageChannel(bm, "dev.flutter.pigeon.decode_kline.DecodeKlineHostApi.showReferenceLineSetting" + messageChannelSuffix, AppScope.getScope())
            .setMessageHandler(ApiMessageHandler(this, 7))
        BasicMessageChannel(bm, "dev.flutter.pigeon.decode_kline.DecodeKlineHostApi.refreshOrdersPositions" + messageChannelSuffix, AppScope.getScope())
            .setMessageHandler(ApiMessageHandler(this, 8))
        BasicMessageChannel(bm, "dev.flutter.pigeon.decode_kline.DecodeKlineHostApi.revokeOrder" + messageChannelSuffix, AppScope.getScope())
            .setMessageHandler(ApiMessageHandler(this, 9))
        BasicMessageChannel(bm, "dev.flutter.pigeon.decode_kline.DecodeKlineHostApi.ordersTwiceConfirm" + messageChannelSuffix, AppScope.getScope())
            .setMessageHandler(ApiMessageHandler(this, 10))
        BasicMessageChannel(bm, "dev.flutter.pigeon.decode_kline.DecodeKlineHostApi.tpSLTwiceConfirm" + messageChannelSuffix, AppScope.getScope())
            .setMessageHandler(ApiMessageHandler(this, 11))
        BasicMessageChannel(bm, "dev.flutter.pigeon.decode_kline.DecodeKlineHostApi.onOrionTipsShow" + messageChannelSuffix, AppScope.getScope())
            .setMessageHandler(ApiMessageHandler(this, 0))
        BasicMessageChannel(bm, "dev.flutter.pigeon.decode_kline.DecodeKlineHostApi.loadMarketMany" + messageChannelSuffix, AppScope.getScope())
            .setMessageHandler(ApiMessageHandler(this, 1))
        BasicMessageChannel(bm, "dev.flutter.pigeon.decode_kline.DecodeKlineHostApi.getSignalMode" + messageChannelSuffix, AppScope.getScope())
            .setMessageHandler(ApiMessageHandler(this, 2))
        BasicMessageChannel(bm, "dev.flutter.pigeon.decode_kline.DecodeKlineHostApi.getSignalSwitch" + messageChannelSuffix, AppScope.getScope())
            .setMessageHandler(ApiMessageHandler(this, 4))
        BasicMessageChannel(bm, "dev.flutter.pigeon.decode_kline.DecodeKlineHostApi.isMarketClosed" + messageChannelSuffix, AppScope.getScope())
            .setMessageHandler(ApiMessageHandler(this, 5))
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
    }
}
