/*
 * Registers or clears the toggle and isEnabled handlers on a binary messenger, using one shared
 * codec for both. Handler names 0 and 1 select the toggle and isEnabled branches of
 * WakelockMessageHandler.
 */
package unnamed

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import wakelock.WakelockPlugin

object WakelockPlusApiSetup {
    /**
     * Built on first use and reused for both channels on every setUp call.
     */
    val codec: StandardMessageCodec by lazy { WakelockPlusCodec(0) }

    fun setUp(binaryMessenger: BinaryMessenger, api: WakelockPlugin?, messageChannelSuffix: String = "") {
        // An empty suffix leaves the channel names unchanged, and the suffix second makes them end
        // in ".second".
        val separatedMessageChannelSuffix =
            if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
        run {
            val channel = BasicMessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.toggle$separatedMessageChannelSuffix",
                codec
            )
            // A null api still sets the handler, to null, so both channels are touched on every call.
            if (api != null) {
                channel.setMessageHandler(WakelockMessageHandler(api, 0))
            } else {
                channel.setMessageHandler(null)
            }
        }
        run {
            val channel = BasicMessageChannel(
                binaryMessenger,
                "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.isEnabled$separatedMessageChannelSuffix",
                codec
            )
            if (api != null) {
                channel.setMessageHandler(WakelockMessageHandler(api, 1))
            } else {
                channel.setMessageHandler(null)
            }
        }
    }
}
