/*
 * Copies the builder's state and its four callbacks into read-only properties, casting each one
 * when the config is built, so a null or wrongly typed builder value makes construction throw.
 */
package callback

import builders.ImageCellConfigBuilder

class ImageCellConfig(builder: ImageCellConfigBuilder) {
    val stateMapper: Function1<*, *> = builder.stateMapper as Function1<*, *>
    val onActionButtonClicked: Function3<*, *, *, *> = builder.onActionButtonClicked as Function3<*, *, *, *>
    val onPostbackButtonClicked: Function2<*, *, *> = builder.onPostbackButtonClicked as Function2<*, *, *>
    val onWebViewMenuItemClicked: Function4<*, *, *, *, *> = builder.onWebViewMenuItemClicked as Function4<*, *, *, *, *>
    val state: ImageCellState = builder.state as ImageCellState
}
