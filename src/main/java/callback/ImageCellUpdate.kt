/*
 * Is a single callable whose constructor argument order picks one of two behaviours. Given a view
 * then a state, it rewrites a text cell rendering, and it uses its other form to update the nested
 * text cell state. Given a state then a view, it hands the current state to ImageCellView.b. The
 * kind is fixed at construction, so each instance always takes the same branch.
 */
package callback

import textcell.TextCellState as CellState
import textcell.TextCellRendering
import zendesk.ui.android.conversation.imagecell.ImageCellView

class ImageCellUpdate private constructor(
    val kind: Int,
    val state: ImageCellState,
    val view: ImageCellView,
) : (Any?) -> Any? {

    /**
     * State-first order sets kind 1, which reaches the else branch of invoke.
     */
    constructor(state: ImageCellState, view: ImageCellView) : this(1, state, view)
    /**
     * View-first order sets kind 0, the rendering-rebuild branch.
     */
    constructor(view: ImageCellView, state: ImageCellState) : this(0, state, view)

    override operator fun invoke(current: Any?): Any? = when (kind) {
        // Rebuilds the text cell rendering with this image cell's state and callbacks
        0 -> {
            // The input must be a TextCellRendering, or the cast throws ClassCastException.
            val builder = (current as TextCellRendering).toBuilder()
            // A state-first update transforms the nested state, so this kind reuses the kind 1
            // logic rather than repeating it.
            builder.state = ImageCellUpdate(state, view).invoke(builder.state as CellState) as CellState
            builder.onActionButtonClicked = view.r.onActionButtonClicked
            builder.onPostbackButtonClicked = view.r.onPostbackButtonClicked
            builder.onWebViewMenuItemClicked = view.r.onWebViewMenuItemClicked
            TextCellRendering(builder)
        }

        else -> ImageCellView.b(state, view, current as CellState)
    }
}
