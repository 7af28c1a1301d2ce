package toastapi

/**
 * A toast's level picks its icon; value is the name the Dart side sends.
 */
enum class ToastLevel(val value: String) {
    UN_KNOW("unknown"),
    DEFAULT("default"),
    WARNING("warning"),
    ERROR("error"),
    VALID("valid")
}
