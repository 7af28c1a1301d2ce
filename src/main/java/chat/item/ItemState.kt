/*
 * Wraps one Item, so two states are equal when their items share id and title, and the hash is
 * that item's hash times 961.
 */
package chat.item

public class ItemState internal constructor(
    public val item: Item
) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is ItemState && item == other.item
    }

    override fun hashCode(): Int {
        return item.hashCode() * 961
    }

    override fun toString(): String {
        return "ItemState(item=$item, titleColor=null, pressedColor=null)"
    }
}
