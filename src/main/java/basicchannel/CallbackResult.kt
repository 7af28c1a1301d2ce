package basicchannel

import com.blankj.utilcode.util.c_2
import com.selsaren.business.live.LiveCallbackAdapter
import ya.q

/**
 * The callback runs only on success. Errors are only logged, and notImplemented does nothing.
 */
class CallbackResult(val callback: LiveCallbackAdapter) : q {

    override fun success(result: Any?) {
        c_2.b("${result}")
        callback.invoke(result)
    }

    override fun error(errorCode: String, message: String?, errorDetails: Any?) {
        c_2.b("$message")
    }

    override fun notImplemented() {

    }

}
