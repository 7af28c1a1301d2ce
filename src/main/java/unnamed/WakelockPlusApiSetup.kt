package unnamed

import channels.MessageChannel
import plugin.BinaryMessageCodec
import plugin.BinaryMessenger
import wakelock.WakelockPlugin

object WakelockPlusApiSetup {
    /**
     * Built on first use, then shared by both channels and every setUp call.
     */
    val codec: BinaryMessageCodec by lazy { WakelockPlusCodec(0) }

    fun setUp(binaryMessenger: BinaryMessenger, api: WakelockPlugin?, messageChannelSuffix: String = "") {
        // An empty suffix keeps the base channel names; suffix x turns toggle into toggle.x.
        val separatedMessageChannelSuffix =
            if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
        run {
            val channel = MessageChannel(
                24,
                binaryMessenger,
                "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.toggle$separatedMessageChannelSuffix",
                codec,
                null
            )
            // A null api still subscribes, with null, so both channels are touched on every call.
            if (api != null) {
                // 0 selects the toggle branch of WakelockMessageHandler, and 1 below selects
                // isEnabled.
                channel.subscribe(WakelockMessageHandler(api, 0))
            } else {
                channel.subscribe(null)
            }
        }
        run {
            val channel = MessageChannel(
                24,
                binaryMessenger,
                "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.isEnabled$separatedMessageChannelSuffix",
                codec,
                null
            )
            if (api != null) {
                channel.subscribe(WakelockMessageHandler(api, 1))
            } else {
                channel.subscribe(null)
            }
        }
    }
}
