package uistate

/**
 * A merged default handler of the messaging renderings (DispatchHandler kinds 8, 11 and 28); kind
 * picks the rendering. Until a caller sets its own, a click does nothing.
 */
class StateKind(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}
