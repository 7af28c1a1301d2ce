package errors

/** A download stopped because its call was cancelled. */
class AbortedException(message: String) : Exception(message)
