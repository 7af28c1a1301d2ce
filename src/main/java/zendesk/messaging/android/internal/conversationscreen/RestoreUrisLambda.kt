/*
 * Waits for the fragment setup job, then stores the URIs as strings in saved state; nothing
 * happens without a view model.
 */
package zendesk.messaging.android.internal.conversationscreen

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.`restoreUrisLambda`(
    fragment: ConversationFragment,
    uriList: List<Uri>
) {
    fragment.setupJob?.join()
    val viewModel = fragment.viewModel
    if (viewModel != null) {
        viewModel.savedStateHandle.set("RESTORED_URIS_KEY", uriList.map { it.toString() })
    }
}
