// Stand-in for the Zendesk UI library's (zendesk.ui.android, not served) article header rendering.
package articleheader

import menu.ArticleViewerMenuItem
import plugin.bridge.DispatchHandler
import uistate.ListState

/** The header of the article viewer, built by a DispatchHandler of kind 8 (payload: click callback, target: state). */
class ArticleHeaderRendering(builder: DispatchHandler) {
    @Suppress("UNCHECKED_CAST")
    val onMenuItemClicked = builder.payload as (ArticleViewerMenuItem) -> Unit
    val state = builder.target as ListState
}
