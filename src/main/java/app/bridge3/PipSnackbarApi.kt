package app.bridge3

/**
 * The host side of the Pigeon DecodeBridgeHostApi: the calls DecodeBridgeHostApiHandler forwards
 * to the app (PipSnackbarHost); the other methods are answered by the handler itself.
 */
interface PipSnackbarApi {
    fun showSnackBar(icon: SnackbarIcon, message: String)
    fun showToast(type: ToastType, message: String)
    fun startPictureInPicture(snapshot: KlinePipSnapshot): Boolean
    fun enterPictureInPicture(): Boolean
    suspend fun fetchMT5Token(account: String?): String?
}
