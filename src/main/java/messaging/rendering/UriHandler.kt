package messaging.rendering

/** Opens a uri picked from a cell's web view menu item. */
internal fun interface UriHandler {
    fun open(uri: String)
}
