/*
 * For kind 0, the update takes the rendering's state, runs a kind-1 copy of itself on it through a
 * KindDelegate, and wraps the result in a new ItemRendering.
 */
package chat.item

import zendesk.ui.android.conversation.item.ItemGroupView

/**
 * Updates an [ItemRendering] (kind 0) or an [ItemState] (any other kind) with the given [Item].
 */
class ItemRenderingUpdate(
    private val item: Item,
    private val view: ItemGroupView,
    private val kind: Int
) : (Any) -> Any {

    override fun invoke(target: Any): Any = when (kind) {
        0 -> {
            val rendering = target as ItemRendering
            val delegate = KindDelegate(19)
            delegate.target = rendering.state
            val stateUpdate = ItemRenderingUpdate(item, view, 1)
            delegate.target = stateUpdate(delegate.target as ItemState) as ItemState
            ItemRendering(delegate)
        }
        else -> {
            // The old state is only cast-checked, so a target of another type throws
            // ClassCastException.
            target as ItemState
            ItemState(item)
        }
    }
}
