package app.kline

import activity.ActivityAware
import activity.ActivityPluginBinding

import app.bridge.ConversationBridge

import app.player.ApiMessageHandler

import app.player.AppScope

import app.player.AppScopeHolder

import plugins.FlutterPlugin

import plugins.FlutterPluginBinding

/**
 * Every DecodeKlineHostApi channel is registered on engine attach. None of the activity lifecycle
 * callbacks does anything.
 */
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

    /**
     * Each channel name is paired with its own number passed to ApiMessageHandler. The numbers do
     * not follow the order of registration, so changing one number rewires only that channel.
     */
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        val bm = flutterPluginBinding.binaryMessenger
        val messageChannelSuffix = ""
        // Each full channel name is the fixed prefix plus the method name plus the suffix, so the
        // Dart side has to build exactly the same string.
        ConversationBridge(24, bm, "dev.flutter.pigeon.decode_kline.DecodeKlineHostApi.onFullScreen" + messageChannelSuffix, AppScope.getScope(), null)
            .subscribe(ApiMessageHandler(this, 3))
        ConversationBridge(24, bm, "dev.flutter.pigeon.decode_kline.DecodeKlineHostApi.getSymbolId" + messageChannelSuffix, AppScope.getScope(), null)
            .subscribe(ApiMessageHandler(this, 6))
        ConversationBridge(24, bm, "dev.flutter.pigeon.decode_kline.DecodeKlineHostApi.showReferenceLineSetting" + messageChannelSuffix, AppScope.getScope(), null)
            .subscribe(ApiMessageHandler(this, 7))
        ConversationBridge(24, bm, "dev.flutter.pigeon.decode_kline.DecodeKlineHostApi.refreshOrdersPositions" + messageChannelSuffix, AppScope.getScope(), null)
            .subscribe(ApiMessageHandler(this, 8))
        ConversationBridge(24, bm, "dev.flutter.pigeon.decode_kline.DecodeKlineHostApi.revokeOrder" + messageChannelSuffix, AppScope.getScope(), null)
            .subscribe(ApiMessageHandler(this, 9))
        ConversationBridge(24, bm, "dev.flutter.pigeon.decode_kline.DecodeKlineHostApi.ordersTwiceConfirm" + messageChannelSuffix, AppScope.getScope(), null)
            .subscribe(ApiMessageHandler(this, 10))
        ConversationBridge(24, bm, "dev.flutter.pigeon.decode_kline.DecodeKlineHostApi.tpSLTwiceConfirm" + messageChannelSuffix, AppScope.getScope(), null)
            .subscribe(ApiMessageHandler(this, 11))
        ConversationBridge(24, bm, "dev.flutter.pigeon.decode_kline.DecodeKlineHostApi.onOrionTipsShow" + messageChannelSuffix, AppScope.getScope(), null)
            .subscribe(ApiMessageHandler(this, 0))
        ConversationBridge(24, bm, "dev.flutter.pigeon.decode_kline.DecodeKlineHostApi.loadMarketMany" + messageChannelSuffix, AppScope.getScope(), null)
            .subscribe(ApiMessageHandler(this, 1))
        ConversationBridge(24, bm, "dev.flutter.pigeon.decode_kline.DecodeKlineHostApi.getSignalMode" + messageChannelSuffix, AppScope.getScope(), null)
            .subscribe(ApiMessageHandler(this, 2))
        ConversationBridge(24, bm, "dev.flutter.pigeon.decode_kline.DecodeKlineHostApi.getSignalSwitch" + messageChannelSuffix, AppScope.getScope(), null)
            .subscribe(ApiMessageHandler(this, 4))
        ConversationBridge(24, bm, "dev.flutter.pigeon.decode_kline.DecodeKlineHostApi.isMarketClosed" + messageChannelSuffix, AppScope.getScope(), null)
            .subscribe(ApiMessageHandler(this, 5))
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
    }
}
