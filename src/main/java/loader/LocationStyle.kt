package loader

/**
 * Another style placed at a gravity of its own; everything else comes from that style.
 */
class LocationStyle(private val style: ToastStyle, private val gravity: Int) : ToastStyle by style {
    override fun getGravity(): Int = gravity
}
