/*
 * Bridges a Flutter reply to a LiveCallbackAdapter: success values are logged and passed to the
 * callback, while errors are only logged and notImplemented does nothing.
 */
package basicchannel

import com.blankj.utilcode.util.LogUtils
import com.selsaren.business.live.LiveCallbackAdapter
import io.flutter.plugin.common.MethodChannel

class CallbackResult(val callback: LiveCallbackAdapter) : MethodChannel.Result {

    override fun success(result: Any?) {
        LogUtils.e("${result}")
        callback.invoke(result)
    }

    override fun error(errorCode: String, message: String?, errorDetails: Any?) {
        LogUtils.e("$message")
    }

    override fun notImplemented() {

    }

}
