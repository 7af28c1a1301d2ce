package util

/**
 * Null becomes the empty string; any other string is returned as it is.
 */
fun nullToEmpty(value: String?): String = value ?: ""
