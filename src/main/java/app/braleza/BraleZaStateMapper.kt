/*
 * Maps the renderings and states an ArticleViewer receives so that they show the values held in
 * viewer.n, and reacts to the content loading status. Modes 0 and 1 rebuild a header or content
 * rendering, pass its state through a new mapper in mode 2 or 3, and then take callbacks from
 * viewer.n. Mode 1 also installs a mode-4 mapper as the loading listener, which hides viewer.q
 * with a slide once loading succeeds.
 */
package app.braleza

import android.view.Gravity
import android.view.View
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import articleheader.ArticleHeaderRendering
import contentbuilder.ContentRenderingBuilder
import plugin.bridge.DispatchHandler
import uistate.ListState as ArticleHeaderState
import zendesk.ui.android.conversation.articleviewer.ArticleViewer
import zendesk.ui.android.conversation.articleviewer.articlecontent.a_2
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentState as c_2
import zendesk.ui.android.conversation.articleviewer.articlecontent.d_2

// Callbacks of an ArticleViewer; mode selects which one this instance is:
// 0 header rendering update, 1 content rendering update, 2 header state update,
// 3 content state update, any other value the content loading status listener.
class BraleZaStateMapper(
    @JvmField val viewer: ArticleViewer,
    @JvmField val mode: Int,
) : (Any?) -> Any {

    /**
     * Each mode casts value to one expected type and throws ClassCastException on any other type.
     */
    override fun invoke(value: Any?): Any {
        when (mode) {
            0 -> {
                val headerRendering = value as ArticleHeaderRendering
                // The incoming callback and state seed the builder and are then replaced: the
                // state through a mode-2 mapper and the callback by the one from viewer.n.
                val builder = DispatchHandler(8)
                builder.payload = headerRendering.onMenuItemClicked
                builder.target = headerRendering.state
                val stateUpdate = BraleZaStateMapper(viewer, 2)
                builder.target = stateUpdate(builder.target) as ArticleHeaderState
                builder.payload = viewer.n.onMenuItemClicked
                return ArticleHeaderRendering(builder)
            }
            1 -> {
                val contentRendering = value as a_2
                val builder = ContentRenderingBuilder()
                builder.shouldOverrideUrl = contentRendering.a
                builder.state = contentRendering.e
                val stateUpdate = BraleZaStateMapper(viewer, 3)
                builder.state = stateUpdate(builder.state) as d_2
                builder.shouldOverrideUrl = viewer.n.shouldOverrideUrl
                // Routes content status changes to the else branch of a new mapper.
                builder.onLoadingUpdated = BraleZaStateMapper(viewer, 4)
                builder.onRetryButtonClicked = viewer.n.onRetryButtonClicked
                builder.onAttachmentItemClicked = viewer.n.onAttachmentItemClicked
                return a_2(builder)
            }
            2 -> {
                val headerState = value as ArticleHeaderState
                val state = viewer.n.state
                // Of the incoming header state only retainedValue is kept; colors and button
                // visibility come from viewer.n.state.
                return ArticleHeaderState(
                    state.backgroundColor,
                    state.buttonBackgroundColor,
                    state.iconColor,
                    headerState.retainedValue,
                    state.showShareButton,
                    state.showBackButton
                )
            }
            3 -> {
                // The incoming content state is replaced entirely.
                value as d_2
                val state = viewer.n.state
                return d_2(
                    state.articleData,
                    state.textColor,
                    state.backgroundColor,
                    state.indicatorColor,
                    state.contentState,
                    state.attachmentList,
                    state.attachmentListTextColor,
                    state.navigationButtonBackgroundColor
                )
            }
            else -> {
                val status = value as c_2
                when (status) {
                    c_2.SUCCESS -> {
                        val view = viewer.q
                        if (view != null) {
                            val transition: Transition = Slide(Gravity.BOTTOM)
                            transition.duration = 600L
                            transition.addTarget(view)
                            // beginDelayedTransition must run before the visibility change so that
                            // the change is animated as a 600 ms slide toward the bottom of the
                            // viewer.
                            TransitionManager.beginDelayedTransition(viewer, transition)
                            view.visibility = View.GONE
                        }
                    }
                    // Any status other than SUCCESS leaves viewer.q unchanged.
                    c_2.FAILED, c_2.LOADING, c_2.IDLE -> Unit
                }
                return Unit
            }
        }
    }
}
