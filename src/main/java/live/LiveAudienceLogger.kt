package live

/** Builds a load-more rendering: the retry action and the row's state. */
class LiveAudienceLogger {
    var action: Any? = null
    var state: Any? = null
}
