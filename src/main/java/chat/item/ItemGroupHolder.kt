package chat.item

import builders.RenderingBuilder

/**
 * Holds the [ItemGroupState] of an item group.
 */
internal class ItemGroupHolder {

    /**
     * Always a new state whose item list is empty.
     */
    val group: ItemGroupState

    init {
        // The builder is created, but the group state does not come from it.
        RenderingBuilder(10)
        group = ItemGroupState()
    }

}
