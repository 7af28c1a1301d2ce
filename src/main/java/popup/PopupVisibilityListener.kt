package popup

fun interface PopupVisibilityListener {
    fun onVisibilityChanged(isVisible: Boolean)
}
