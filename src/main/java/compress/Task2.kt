package compress

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * One compress call of the Dart side and the result it is answered through.
 */
class Task2(val call: MethodCall, val result: MethodChannel.Result) {
    fun reply(value: Any?) = result.success(value)
}
