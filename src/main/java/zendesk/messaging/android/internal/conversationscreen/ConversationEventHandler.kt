/*
 * Collects screen listener events for a conversation fragment and acts on them. Web view messages
 * go to the fragment's URI handling, and file attachments are opened in another app through a
 * FileProvider URI. The loading coroutine is started or cancelled. The loading job lives on the
 * fragment in conversationJob, which this class both reads and replaces.
 */
package zendesk.messaging.android.internal.conversationscreen

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.analytics.ConversationFragmentActionType

class ConversationEventHandler(
    val fragment: ConversationFragment
) : FlowCollector<ScreenListener> {

    override suspend fun emit(value: ScreenListener) {
        handleEvent(value)
    }

    @Suppress("NestedBlockDepth")
    suspend fun handleEvent(event: ScreenListener) {
        when (event) {
            is WebViewMessage -> {
                // Messages for a conversation other than the one shown are dropped; with no view
                // model, the compared id is null.
                if (event.conversationId == fragment.conversationScreenViewModel?.currentConversationId()) {
                    fragment.handleUri(
                        event.uri,
                        event.message,
                        ConversationFragmentActionType.AUTOMATICAL,
                        event.action,
                        event.conversationId
                    )
                }
            }
            is OpenFileAttachment -> {
                val authority = fragment.requireContext().packageName + ".zendesk.messaging.provider"
                val contentUri = FileProvider.getUriForFile(fragment.requireContext(), authority, event.file)

                val openIntent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(contentUri, event.mimeType)
                    // The read grant lets the receiving app open the content URI without its own
                    // file access.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                try {
                    fragment.startActivity(openIntent)
                } catch (e: ActivityNotFoundException) {
                    // No app can open the file; the event is ignored.
                }
            }
            is LaunchLoadingCoroutine -> {
                val coroutine = fragment.conversationJob
                // A new loader starts only if none exists or the previous one has finished or been
                // cancelled, so repeated launch events never run two loaders at once.
                if (coroutine == null || !coroutine.isActive) {
                    val viewLifecycleOwner = fragment.viewLifecycleOwner
                    fragment.conversationJob = viewLifecycleOwner.lifecycleScope.launch {
                        ConversationLoadingCoroutine(fragment)()
                    }
                }
            }

            is CancelLoadingCoroutine -> {
                // With no job yet this does nothing.
                fragment.conversationJob?.cancel()
            }
        }
    }
}
