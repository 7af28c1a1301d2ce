package handler

import android.content.Context
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import plugin.bridge.DispatchHandler
import secure.ResourceSource

/**
 * A merged class; the constructor picks its role. With its DispatchHandler and a kind (20
 * localization, 23 platform, 24 platform_views, 25 platform_views_2, 26 processtext) it is the call
 * handler of that system channel: as in the engine, a call goes to the handler set on the channel
 * (the DispatchHandler's target) and stays unanswered while none is set. With a context and a file
 * name it holds, as delegate, the ResourceSource that DispatchHandler kind 16 reads its config
 * through. As the keyboard channel (DispatchHandler kind 20's target) its delegate is the keyboard
 * manager.
 */
class SharedHandler : MethodChannel.MethodCallHandler {
    val kind: Int
    private val owner: DispatchHandler?
    @JvmField
    var delegate: Any? = null

    constructor(owner: DispatchHandler, kind: Int) {
        this.owner = owner
        this.kind = kind
    }

    constructor(context: Context, fileName: String) {
        owner = null
        kind = 16
        delegate = ResourceSource(1, fileName, context)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val handler = owner?.target as MethodChannel.MethodCallHandler? ?: return
        handler.onMethodCall(call, result)
    }
}
