// Stand-in for the Zendesk UI library's (zendesk.ui.android, not served) article viewer.
package zendesk.ui.android.conversation.articleviewer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.braleza.BraleZaRendering
import app.braleza.BraleZaStateMapper
import viewerbuilder.BraleZaRenderingBuilder
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentState
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView
import zendesk.ui.android.conversation.articleviewer.articleheader.ArticleHeaderView

/**
 * A header over the article's content and a loading indicator that slides out once it has loaded.
 * [n] is the rendering shown and [q] the loading indicator (the names its callbacks read).
 */
class ArticleViewer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    @JvmField var n = BraleZaRendering(BraleZaRenderingBuilder())
    @JvmField val q: View? = ProgressBar(context)
    val header = ArticleHeaderView(context)
    val content = ArticleContentView(context)

    init {
        orientation = VERTICAL
        addView(header)
        addView(q)
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    fun render(renderingUpdate: (BraleZaRendering) -> BraleZaRendering) {
        n = renderingUpdate(n)
        if (n.state.contentState == ArticleContentState.LOADING) q?.visibility = View.VISIBLE
        header.render(BraleZaStateMapper(this, 0))
        content.render(BraleZaStateMapper(this, 1))
    }
}
