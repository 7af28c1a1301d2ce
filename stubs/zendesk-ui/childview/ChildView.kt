// Stand-in for the Zendesk UI library's (zendesk.ui.android, not served) base of its rendered views.
package childview

/** A view that shows a rendering of type [T]; [setListener] applies an update to the one shown. */
interface ChildView<T> {
    fun setListener(renderingUpdate: (currentState: T) -> T)
}
