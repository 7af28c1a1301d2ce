package runtime

/**
 * Java's view of a kotlin.Result that a callback receives boxed: valueOf gives its value, or a Failure
 * holding its exception, and exceptionOf gives that exception back.
 */
object Outcome {
    @JvmStatic
    fun valueOf(result: Any?): Any? = (result as Result<*>).exceptionOrNull()?.let { Failure(it) } ?: result.getOrNull()

    @JvmStatic
    fun exceptionOf(value: Any?): Throwable? = (value as? Failure)?.exception
}
