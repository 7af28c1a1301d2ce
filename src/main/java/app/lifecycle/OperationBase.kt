package app.lifecycle

object OperationBase {
    @JvmStatic
    fun nullToEmpty(value: String?): String = value ?: ""

    @JvmStatic
    fun showToast(request: ToastRequest) = request.showToast()
}
