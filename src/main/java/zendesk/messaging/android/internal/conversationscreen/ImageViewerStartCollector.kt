/*
 * Waits until the image viewer activity is ready and then, only if it has started, collects image
 * views into the given view. Collection runs while the lifecycle is at least STARTED, is cancelled
 * below that state, and restarts on the next start.
 */
package zendesk.messaging.android.internal.conversationscreen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zendesk.ui.android.conversation.imagerviewer.ImageViewerView

internal class ImageViewerStartCollector(
    private val activity: ImageViewerActivity,
    private val imageViewerView: ImageViewerView
) {
    suspend fun collect() {
        activity.awaitReady()
        if (activity.started){
            activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                activity.collectImageViews(imageViewerView)
            }
        }
    }
}
