package state

/** A text's state: two strings and a number. MultiChannelHandler's state kinds start it empty, at zero. */
data class TextState(val text: String, val secondText: String, val number: Int)
