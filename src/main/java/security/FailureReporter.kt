/*
 * Reports a throwable to a method-channel result as error code FAILED with the throwable's class
 * name, prefixed by "initSign " for any non-zero kind.
 */
package security

import io.flutter.plugin.common.MethodChannel.Result as MethodResult

internal class FailureReporter(
    private val cause: Throwable,
    private val kind: Int,
) : (MethodResult) -> Unit {
    override fun invoke(result: MethodResult) {
        when (kind) {
            0 -> result.error("FAILED", cause.javaClass.simpleName, null)
            else -> result.error("FAILED", "initSign ${cause.javaClass.simpleName}", null)
        }
    }
}
