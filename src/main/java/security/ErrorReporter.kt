/*
 * Sends a DeviceSecurityException to a method-channel result as an error with its code and detail;
 * every kind sends the same error.
 */
package security

import io.flutter.plugin.common.MethodChannel.Result as MethodResult

internal class ErrorReporter(
    private val failure: DeviceSecurityException,
    private val kind: Int,
) : (MethodResult) -> Unit {
    override fun invoke(result: MethodResult) {
        when (kind) {
            0 -> result.error(failure.code, failure.detail, null)
            else -> result.error(failure.code, failure.detail, null)
        }
    }
}
