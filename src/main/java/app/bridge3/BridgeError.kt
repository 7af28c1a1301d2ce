package app.bridge3

/**
 * Error reported over the bridge with a code, a message and optional details.
 */
class BridgeError(
    val code: String,
    override val message: String?,
    val details: Any?
) : Throwable()
