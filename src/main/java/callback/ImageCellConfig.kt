package callback

import builders.ImageCellConfigBuilder
import bd.Invoker3
import bd.Invoker4

class ImageCellConfig(builder: ImageCellConfigBuilder) {
    /**
     * Every builder field is cast on construction, so a missing or wrongly typed value throws here
     * rather than later.
     */
    val stateMapper: Function1<*, *> = builder.stateMapper as Function1<*, *>
    val onActionButtonClicked: Invoker3 = builder.onActionButtonClicked as Invoker3
    val onPostbackButtonClicked: Function2<*, *, *> = builder.onPostbackButtonClicked as Function2<*, *, *>
    val onWebViewMenuItemClicked: Invoker4 = builder.onWebViewMenuItemClicked as Invoker4
    val state: ImageCellState = builder.state as ImageCellState
}
