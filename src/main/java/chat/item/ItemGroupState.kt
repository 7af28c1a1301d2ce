/*
 * Holds an always-empty item list, so equality compares two empty lists and, since an empty list
 * hashes to 1, every instance hashes to 961.
 */
package chat.item

public class ItemGroupState internal constructor() {
    val items: List<Any> = emptyList()

    override fun equals(other: Any?): Boolean {
        return this === other || other is ItemGroupState && items == other.items
    }

    override fun hashCode(): Int {
        return items.hashCode() * 961
    }

    override fun toString(): String {
        return "ItemGroupState(items=$items, titleColor=null, pressedColor=null)"
    }
}
