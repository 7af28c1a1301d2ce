package builders

/** Builds an avatar rendering: the image's state. */
class OutputHolder {
    var value: Any? = null
}
