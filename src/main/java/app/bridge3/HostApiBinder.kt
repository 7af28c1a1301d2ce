/*
 * Registers the host-side receivers for seventeen named message channels on a Flutter
 * BinaryMessenger, so that messages sent under the DecodeBridgeHostApi names reach a
 * PipSnackbarApi. One lazily created codec is shared by every channel. setUp either attaches a
 * DecodeBridgeHostApiHandler to each channel, built from the same api and an integer from 0 to 16,
 * or clears every channel's handler when api is null. Calling it again swaps or detaches the
 * receiver.
 */
package app.bridge3

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import unnamed.ComposeHelpers

/**
 * Holds no state apart from the lazy codec, so setUp can be called for several messengers or
 * repeatedly for one.
 */
object HostApiBinder {
    /**
     * The codec is resolved on the first getCodec call and reused after that. Kotlin's default
     * lazy is synchronized, so concurrent first calls still yield a single stored value.
     */
    private val codec = lazy { BridgeMessageCodec.NORMAL }

    /**
     * Every channel built in setUp passes this codec, so the sending side must encode with a
     * matching codec or the messages will not decode.
     */
    fun getCodec(): StandardMessageCodec = codec.value

    /**
     * Pass the same messenger the other side sends on. Flutter keys handlers by channel name
     * within a messenger, so a later call replaces the handlers set by an earlier one, and a null
     * api unregisters all seventeen.
     */
    fun setUp(binaryMessenger: BinaryMessenger, api: PipSnackbarApi?) {
        val str = ""
        // A non-empty str gets a leading dot, so "beta" would become ".beta". An empty str is used
        // unchanged, which keeps the bare channel names.
        val messageChannelSuffix = if (str.length > 0) "." + str else str
        // Each name is built by ComposeHelpers.concat from a fixed DecodeBridgeHostApi name and
        // the suffix. The null last argument leaves the task queue unset, so the handler runs on
        // Flutter's default platform thread.
        val changeOrientationChannel = BasicMessageChannel<Any?>(binaryMessenger, ComposeHelpers.concat("dev.flutter.pigeon.decode_bridge.DecodeBridgeHostApi.changeOrientation", messageChannelSuffix), getCodec(), null)
        if (api != null) {
            // Across the seventeen channels the integers 0 to 16 each occur once.
            // changeOrientation takes 8 and tradeToast takes 16, so the numbering does not follow
            // the order of these blocks.
            changeOrientationChannel.setMessageHandler(DecodeBridgeHostApiHandler(api, 8))
        } else {
            // Clearing the handler, rather than skipping the channel, matters: a handler left over
            // from an earlier setUp call would keep routing messages to the previously bound api.
            changeOrientationChannel.setMessageHandler(null)
        }
        val tradeToastChannel = BasicMessageChannel<Any?>(binaryMessenger, ComposeHelpers.concat("dev.flutter.pigeon.decode_bridge.DecodeBridgeHostApi.tradeToast", messageChannelSuffix), getCodec(), null)
        if (api != null) {
            // 16 is the highest value used. The blocks that follow start with toast at 0 and count
            // upward in order.
            tradeToastChannel.setMessageHandler(DecodeBridgeHostApiHandler(api, 16))
        } else {
            tradeToastChannel.setMessageHandler(null)
        }
        val toastChannel = BasicMessageChannel<Any?>(binaryMessenger, ComposeHelpers.concat("dev.flutter.pigeon.decode_bridge.DecodeBridgeHostApi.toast", messageChannelSuffix), getCodec(), null)
        if (api != null) {
            toastChannel.setMessageHandler(DecodeBridgeHostApiHandler(api, 0))
        } else {
            toastChannel.setMessageHandler(null)
        }
        val getMT5TokenChannel = BasicMessageChannel<Any?>(binaryMessenger, ComposeHelpers.concat("dev.flutter.pigeon.decode_bridge.DecodeBridgeHostApi.getMT5Token", messageChannelSuffix), getCodec(), null)
        if (api != null) {
            getMT5TokenChannel.setMessageHandler(DecodeBridgeHostApiHandler(api, 1))
        } else {
            getMT5TokenChannel.setMessageHandler(null)
        }
        val openShareDialogChannel = BasicMessageChannel<Any?>(binaryMessenger, ComposeHelpers.concat("dev.flutter.pigeon.decode_bridge.DecodeBridgeHostApi.openShareDialog", messageChannelSuffix), getCodec(), null)
        if (api != null) {
            openShareDialogChannel.setMessageHandler(DecodeBridgeHostApiHandler(api, 2))
        } else {
            openShareDialogChannel.setMessageHandler(null)
        }
        val showUpgradeDialogChannel = BasicMessageChannel<Any?>(binaryMessenger, ComposeHelpers.concat("dev.flutter.pigeon.decode_bridge.DecodeBridgeHostApi.showUpgradeDialog", messageChannelSuffix), getCodec(), null)
        if (api != null) {
            showUpgradeDialogChannel.setMessageHandler(DecodeBridgeHostApiHandler(api, 3))
        } else {
            showUpgradeDialogChannel.setMessageHandler(null)
        }
        val onDevHostChangeChannel = BasicMessageChannel<Any?>(binaryMessenger, ComposeHelpers.concat("dev.flutter.pigeon.decode_bridge.DecodeBridgeHostApi.onDevHostChange", messageChannelSuffix), getCodec(), null)
        if (api != null) {
            onDevHostChangeChannel.setMessageHandler(DecodeBridgeHostApiHandler(api, 4))
        } else {
            onDevHostChangeChannel.setMessageHandler(null)
        }
        val subscribeAccountAssetsChannel = BasicMessageChannel<Any?>(binaryMessenger, ComposeHelpers.concat("dev.flutter.pigeon.decode_bridge.DecodeBridgeHostApi.subscribeAccountAssets", messageChannelSuffix), getCodec(), null)
        if (api != null) {
            subscribeAccountAssetsChannel.setMessageHandler(DecodeBridgeHostApiHandler(api, 5))
        } else {
            subscribeAccountAssetsChannel.setMessageHandler(null)
        }
        val unsubscribeAccountAssetsChannel = BasicMessageChannel<Any?>(binaryMessenger, ComposeHelpers.concat("dev.flutter.pigeon.decode_bridge.DecodeBridgeHostApi.unsubscribeAccountAssets", messageChannelSuffix), getCodec(), null)
        if (api != null) {
            unsubscribeAccountAssetsChannel.setMessageHandler(DecodeBridgeHostApiHandler(api, 6))
        } else {
            unsubscribeAccountAssetsChannel.setMessageHandler(null)
        }
        val presentAddToCalendarChannel = BasicMessageChannel<Any?>(binaryMessenger, ComposeHelpers.concat("dev.flutter.pigeon.decode_bridge.DecodeBridgeHostApi.presentAddToCalendar", messageChannelSuffix), getCodec(), null)
        if (api != null) {
            presentAddToCalendarChannel.setMessageHandler(DecodeBridgeHostApiHandler(api, 7))
        } else {
            presentAddToCalendarChannel.setMessageHandler(null)
        }
        val openNativePageChannel = BasicMessageChannel<Any?>(binaryMessenger, ComposeHelpers.concat("dev.flutter.pigeon.decode_bridge.DecodeBridgeHostApi.openNativePage", messageChannelSuffix), getCodec(), null)
        if (api != null) {
            // The count skips 8 here, because changeOrientation already uses it.
            openNativePageChannel.setMessageHandler(DecodeBridgeHostApiHandler(api, 9))
        } else {
            openNativePageChannel.setMessageHandler(null)
        }
        val getFingerTokenChannel = BasicMessageChannel<Any?>(binaryMessenger, ComposeHelpers.concat("dev.flutter.pigeon.decode_bridge.DecodeBridgeHostApi.getFingerToken", messageChannelSuffix), getCodec(), null)
        if (api != null) {
            getFingerTokenChannel.setMessageHandler(DecodeBridgeHostApiHandler(api, 10))
        } else {
            getFingerTokenChannel.setMessageHandler(null)
        }
        val refreshFingerTokenChannel = BasicMessageChannel<Any?>(binaryMessenger, ComposeHelpers.concat("dev.flutter.pigeon.decode_bridge.DecodeBridgeHostApi.refreshFingerToken", messageChannelSuffix), getCodec(), null)
        if (api != null) {
            refreshFingerTokenChannel.setMessageHandler(DecodeBridgeHostApiHandler(api, 11))
        } else {
            refreshFingerTokenChannel.setMessageHandler(null)
        }
        val startKlinePipChannel = BasicMessageChannel<Any?>(binaryMessenger, ComposeHelpers.concat("dev.flutter.pigeon.decode_bridge.DecodeBridgeHostApi.startKlinePip", messageChannelSuffix), getCodec(), null)
        if (api != null) {
            startKlinePipChannel.setMessageHandler(DecodeBridgeHostApiHandler(api, 12))
        } else {
            startKlinePipChannel.setMessageHandler(null)
        }
        val updateKlinePipChannel = BasicMessageChannel<Any?>(binaryMessenger, ComposeHelpers.concat("dev.flutter.pigeon.decode_bridge.DecodeBridgeHostApi.updateKlinePip", messageChannelSuffix), getCodec(), null)
        if (api != null) {
            updateKlinePipChannel.setMessageHandler(DecodeBridgeHostApiHandler(api, 13))
        } else {
            updateKlinePipChannel.setMessageHandler(null)
        }
        val stopKlinePipChannel = BasicMessageChannel<Any?>(binaryMessenger, ComposeHelpers.concat("dev.flutter.pigeon.decode_bridge.DecodeBridgeHostApi.stopKlinePip", messageChannelSuffix), getCodec(), null)
        if (api != null) {
            stopKlinePipChannel.setMessageHandler(DecodeBridgeHostApiHandler(api, 14))
        } else {
            stopKlinePipChannel.setMessageHandler(null)
        }
        val enterKlinePipChannel = BasicMessageChannel<Any?>(binaryMessenger, ComposeHelpers.concat("dev.flutter.pigeon.decode_bridge.DecodeBridgeHostApi.enterKlinePip", messageChannelSuffix), getCodec(), null)
        if (api != null) {
            // enterKlinePip, the last channel registered, takes 15. Together with tradeToast's 16,
            // this completes the range 0 to 16.
            enterKlinePipChannel.setMessageHandler(DecodeBridgeHostApiHandler(api, 15))
        } else {
            enterKlinePipChannel.setMessageHandler(null)
        }
    }
}
