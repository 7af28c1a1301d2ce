package unnamed

/** The wakelock isEnabled answer: a is whether the wakelock is on. */
data class BooleanRequest(val a: Boolean?)
