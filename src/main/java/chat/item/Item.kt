/*
 * Models an item that gets a random UUID id at construction and an always-empty title, so
 * equality, hashing and text all rest on the id.
 */
package chat.item

import java.util.UUID

class Item {
    /**
     * A fresh id per instance means separately built items differ in practice.
     */
    val id: String = UUID.randomUUID().toString()
    val title: String = ""

    override fun equals(other: Any?): Boolean {
        return this === other || other is Item && id == other.id && title == other.title
    }

    // Accounts for the three always-null properties listed in toString (31^3 = 29791).
    override fun hashCode(): Int {
        return (id.hashCode() * 31 + title.hashCode()) * 29791
    }

    override fun toString(): String {
        return "Item(id=$id, title=$title, titleColor=null, subtitle=null, value=null)"
    }
}
