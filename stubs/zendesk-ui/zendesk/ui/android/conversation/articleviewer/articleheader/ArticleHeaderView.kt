// Stand-in for the Zendesk UI library's (zendesk.ui.android, not served) article viewer header view.
package zendesk.ui.android.conversation.articleviewer.articleheader

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import articleheader.ArticleHeaderRendering
import menu.ArticleViewerMenuItem
import plugin.bridge.DispatchHandler
import zendesk.ui.android.R

/** Back, share and close buttons; a click hands its [ArticleViewerMenuItem] to the rendering. */
class ArticleHeaderView(context: Context) : LinearLayout(context) {
    var rendering = ArticleHeaderRendering(DispatchHandler(8))
        private set
    private val buttons = mapOf(
        ArticleViewerMenuItem.BACK to R.string.zuia_article_viewer_back,
        ArticleViewerMenuItem.SHARE to R.string.zuia_article_viewer_share,
        ArticleViewerMenuItem.CLOSE to R.string.zuia_article_viewer_close,
    ).mapValues { (item, label) ->
        Button(context).apply { setText(label); setOnClickListener { rendering.onMenuItemClicked(item) } }.also { addView(it) }
    }

    fun render(renderingUpdate: (Any?) -> Any) {
        rendering = renderingUpdate(rendering) as ArticleHeaderRendering
        val state = rendering.state
        setBackgroundColor(state.backgroundColor)
        buttons.values.forEach { it.setTextColor(state.iconColor) }
        buttons.getValue(ArticleViewerMenuItem.BACK).visibility = if (state.showBackButton) View.VISIBLE else View.GONE
        buttons.getValue(ArticleViewerMenuItem.SHARE).visibility = if (state.showShareButton) View.VISIBLE else View.GONE
    }
}
