/*
 * Adapts MethodChannel.Result to two lambdas. A null error message becomes an empty string, and
 * notImplemented is reported as a "not_implemented" error that names method.
 */
package basicchannel

import io.flutter.plugin.common.MethodChannel


class LambdaResult(
    private val onSuccess: (Any?) -> Unit,
    private val onError: (String, String) -> Unit,
    private val method: String
) : MethodChannel.Result {

    override fun success(result: Any?) = onSuccess(result)
    override fun error(code: String, message: String?, details: Any?) = onError(code, message ?: "")
    override fun notImplemented() = onError("not_implemented", "method $method not implemented in Flutter")
}
