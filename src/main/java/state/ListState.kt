package state

/** A list's state: its items and three counts. MultiChannelHandler kind 16 starts it empty, at zero. */
data class ListState(val items: List<Any>, val first: Int, val second: Int, val third: Int)
