/*
 * Routes each flow value to one of four handlers, chosen by type. Type 0 renders conversation
 * screen state, 1 stops typing, and 2 renders the image viewer. Any other type runs guide article
 * commands. The first and second fields carry the objects each handler needs and are cast to the
 * types that handler expects, so a mismatched type and argument pair fails with a
 * ClassCastException on the first emission.
 */
package zendesk.messaging.android.internal.conversationscreen

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideArticleBackAction
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideArticleCommandType
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideBraleZaBottomSheetFragment
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.LoadUrlInBrowser
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.ShareUrl
import zendesk.ui.android.conversation.imagerviewer.ImageViewerView

/**
 * A flow collector shared by the conversation screen, the image viewer and the guide article viewer.
 * [type] selects how each emitted value is handled.
 */
class ConversationEventCollector(
    val type: Int,
    val first: Any,
    val second: Any
) : FlowCollector<Any> {
    /**
     * The type never changes, so one collector instance always feeds the same handler for every
     * emission.
     */
    override suspend fun emit(value: Any) {
        when (type) {
            0 -> emit0(value, first, second)
            1 -> emit1(value, first, second)
            2 -> emit2(value, first, second)
            else -> emit3(value, first, second)
        }
    }

    private suspend fun emit0(it: Any, coordinator: Any, screenViewModel: Any) {
        val css = it as ConversationScreenState
        val coord = coordinator as ConversationScreenCoordinator
        val vm = screenViewModel as ConversationScreenViewModel
        // The renderer gets a value built from the state, the coordinator, the view model and the
        // number 12, not the raw state.
        coord.conversationScreenRenderer.render(
            androidx.lifecycle.i_2(css, 12, coord, vm)
        )
    }

    private suspend fun emit1(it: Any, eventBus: Any, id: Any) {
        val bus = eventBus as ConversationEventBus
        // Only a false value acts, and only while the bus reports an active job; true values and
        // an idle bus send nothing.
        if (!(it as Boolean)) {
            if (bus.hasActiveJob()) {
                bus.dispatch(StopTypingEvent(id as String))
            }
        }
    }

    private suspend fun emit2(it: Any, imageView: Any, title: Any) {
        val viewerState = it as ImageViewerState
        val layout = imageView as ImageViewerView
        val viewer = title as ImageViewerActivity
        layout.render(ImageViewerCallback(viewer, viewerState, 0))
    }

    /**
     * Here the first argument must be a Context, used only for the browser check, and the second
     * the bottom sheet fragment that starts activities or is dismissed.
     */
    private suspend fun emit3(it: Any, fd: Any, browserLaunch: Any) {
        val he = it as GuideArticleCommandType
        val fragment = browserLaunch as GuideBraleZaBottomSheetFragment

        when (he) {
            is LoadUrlInBrowser -> {
                val sendIntent = Intent(Intent.ACTION_VIEW, Uri.parse(he.url))
                // Without an app that can open the URL, the command is ignored.
                if (sendIntent.resolveActivity((fd as Context).packageManager) != null) {
                    fragment.startActivity(sendIntent)
                }
            }
            is ShareUrl -> {
                val url = he.url
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, url)
                    type = "text/plain"
                }
                fragment.startActivity(Intent.createChooser(shareIntent, ""))
            }
            GuideArticleBackAction.INSTANCE -> fragment.dismiss()
        }
    }
}
