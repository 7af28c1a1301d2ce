package callbacks

/**
 * The screen coordinator's default callbacks (kinds 26 to 29: retry, copy text, attach menu, form
 * event). They capture nothing, so each takes its argument and does nothing; the screen's own
 * callbacks stand in their place.
 */
class UiCallback(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) = Unit
}
