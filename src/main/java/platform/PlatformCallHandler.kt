package platform

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import plugin.bridge.DispatchHandler

/**
 * A merged class; kind 4 is the call handler of the flutter/textinput channel that its
 * DispatchHandler (kind 27) registers: as in the engine, a call goes to the text input handler set
 * on the channel (the DispatchHandler's target) and stays unanswered while none is set.
 */
class PlatformCallHandler(private val owner: DispatchHandler, val kind: Int) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val handler = owner.target as MethodChannel.MethodCallHandler? ?: return
        handler.onMethodCall(call, result)
    }
}
