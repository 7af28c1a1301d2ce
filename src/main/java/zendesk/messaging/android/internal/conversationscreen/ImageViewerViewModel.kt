/*
 * Holds image viewer state in a flow that starts with the default messaging theme and no
 * authorization token. It exposes only a read-only StateFlow, so outside code cannot emit new
 * states.
 */
package zendesk.messaging.android.internal.conversationscreen

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ak.MessagingTheme

internal class ImageViewerViewModel : ViewModel() {
    private val mutableState: MutableStateFlow<ImageViewerState> = MutableStateFlow(
        ImageViewerState(
            messagingTheme = MessagingTheme.DEFAULT,
            authorizationToken = null
        )
    )
    val state: StateFlow<ImageViewerState> = mutableState.asStateFlow()
}
