package builders

/** Builds an image cell's config: its state, state mapper and button callbacks, cast on build. */
class ImageCellConfigBuilder {
    var stateMapper: Any? = null
    var onActionButtonClicked: Any? = null
    var onPostbackButtonClicked: Any? = null
    var onWebViewMenuItemClicked: Any? = null
    var state: Any? = null
}
