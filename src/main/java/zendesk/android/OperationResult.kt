package zendesk.android

/** What came of one call of the SDK: its data, or the error it failed with. */
internal sealed class OperationResult

internal data class SuccessResult(val data: Any?) : OperationResult()

internal data class FailureResult(val error: Throwable) : OperationResult()
