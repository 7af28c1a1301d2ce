package app.lifecycle

object OperationBase {
    @JvmStatic
    fun nullToEmpty(value: String?): String = value ?: ""
}
