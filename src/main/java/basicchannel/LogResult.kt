/*
 * A Result that only logs: success values and error messages go to the error log, and
 * notImplemented is ignored.
 */
package basicchannel

import com.blankj.utilcode.util.LogUtils
import io.flutter.plugin.common.MethodChannel

class LogResult : MethodChannel.Result {

    override fun success(result: Any?) {
        LogUtils.e("${result}")
    }

    override fun error(errorCode: String, message: String?, errorDetails: Any?) {
        LogUtils.e("$message")
    }

    override fun notImplemented() {

    }

}
