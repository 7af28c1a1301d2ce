package basicchannel

import com.blankj.utilcode.util.c_2
import ya.q

class LogResult : q {

    /**
     * Results and errors are only logged. notImplemented is ignored.
     */
    override fun success(result: Any?) {
        c_2.b("${result}")
    }

    override fun error(errorCode: String, message: String?, errorDetails: Any?) {
        c_2.b("$message")
    }

    override fun notImplemented() {

    }

}
