package unnamed

/** The wakelock toggle message: a is whether to enable the wakelock. */
data class BooleanReply(val a: Boolean?)
