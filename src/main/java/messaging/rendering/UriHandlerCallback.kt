package messaging.rendering

/** A tap on a cell's web view menu item: kind 1 opens the item's uri through [handler]. */
internal class UriHandlerCallback(
    private val handler: UriHandler,
    private val kind: Int
) : (String) -> Unit {

    override fun invoke(uri: String) = handler.open(uri)
}
