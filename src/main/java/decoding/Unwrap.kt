package decoding

/** The value of a result, or null when it failed. */
internal fun <T> unwrap(result: Result<T>): T? = result.getOrNull()
