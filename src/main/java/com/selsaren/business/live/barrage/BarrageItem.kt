/*
 * Carries one overlay message's sender name and text; toString labels it Item.
 */
package com.selsaren.business.live.barrage

data class BarrageItem(val name: String, val text: String) {
    override fun toString(): String = "Item(name=$name, text=$text)"
}
