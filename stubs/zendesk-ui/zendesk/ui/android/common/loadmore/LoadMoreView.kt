// Stands in for the Zendesk UI library's LoadMoreView (zendesk.ui.android, not served by the registries
// this build reaches): the row at the end of a list that spins while more items load and shows a
// retry text when loading them failed.
package zendesk.ui.android.common.loadmore

import ak.LoadState2
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.loadmore.LoadMoreAction
import live.LiveAudienceLogger

class LoadMoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var rendering = LoadMoreAction(LiveAudienceLogger())
    private val progressBar = ProgressBar(context)
    private val retryText = TextView(context)

    init {
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(retryText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        retryText.setOnClickListener { rendering.action?.invoke() }
    }

    /** Shows the rendering that [renderingUpdate] makes of the current one. */
    fun render(renderingUpdate: (LoadMoreAction) -> LoadMoreAction) {
        rendering = renderingUpdate(rendering)
        val state = rendering.state ?: return
        progressBar.visibility = if (state.status == LoadState2.LOADING) VISIBLE else GONE
        progressBar.indeterminateTintList = ColorStateList.valueOf(state.progressBarColor)
        retryText.visibility = if (state.status == LoadState2.FAILED) VISIBLE else GONE
        retryText.text = state.failedRetryText
        retryText.setTextColor(state.failedRetryTextColor)
    }
}
