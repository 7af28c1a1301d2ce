package zendesk.messaging.android.internal.conversationscreen

import android.content.Intent
import android.provider.MediaStore
import androidx.lifecycle.LifecycleCoroutineScope
import callbacks.UiCallback
import kotlinx.coroutines.launch
import links.ShareUrlSource
import permissions.PermissionRequester
import app.callback2.ResultCallback
import zendesk.messaging.android.internal.conversationscreen.ConversationFragmentActionHandler
import zendesk.conversationkit.android.internal.ConversationKitCallback
import zendesk.messaging.android.internal.AttachmentIntentsLauncher
import zendesk.messaging.android.internal.ConversationResultCallback

@Suppress("TooManyFunctions")
class ConversationScreenCoordinator(
    val conversationScreenRenderer: ResultCallback,
    val onBackButtonClicked: (String) -> Unit,
    val onDeniedPermissionActionClicked: () -> Unit,
    val onAttachMenuItemClicked: (FormEvent) -> Unit,
    val uriHandler: ConversationFragmentCallback,
    val webViewUriHandler: ConversationFragmentCallback,
    val attachmentIntents: ConversationResultCallback,
    val coroutineScope: LifecycleCoroutineScope,
    val conversationScreenViewModel: ConversationScreenViewModel,
    val messagingSettings: ConversationFragmentActionHandler,
    val onCopyTextAction: (String) -> Unit,
    val permissionRequester: PermissionRequester,
    val attachmentIntentLauncher: AttachmentIntentsLauncher
) {
    val photoCaptureResultHandler = ConversationActionHandler(this, 0)
    val onFormEvent = UiCallback(29)
    val onDocumentAction = ConversationActionFunction(0)
    val onLinkClick = ConversationKitCallback(7)
    val onRetry = UiCallback(26)
    val onAction = ConversationKitCallback(6)
    val onCopyText = UiCallback(27)
    val onOpenBrowser = ConversationActionListener(this, 0)
    val onDeniedPermissionAction = ConversationActionListener(this, 1)
    val onExitPageAction = ConversationActionCallback(this, 0)
    val onAttachMenuClicked = UiCallback(28)
    val onGalleryMenuClicked = ConversationActionCallback(this, 1)
    val onCameraMenuClicked = ConversationActionListener(this, 6)
    val isVisibleUpdated = ConversationActionHandler(this, 1)
    val onImageClicked = ConversationActionCallback(this, 2)
    val onMessageAction = ConversationActionListener(this, 7)

    /**
     * If no app can handle image capture, nothing happens and no result listener is used.
     */
    fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val onPhotoCapturedResult = ConversationActionListener(this, 4)
        val launcher = attachmentIntentLauncher
        val startCapture = androidx.navigation.d_2(20, launcher, onPhotoCapturedResult)
        // The capture only starts when an app can handle it.
        if (intent.resolveActivity(launcher.context.packageManager) != null) {
            startCapture.invoke()
            return
        }
    }

    fun openUrl(uri: String, urlSource: ShareUrlSource, launchIntent: () -> Unit) {
        // The URL is opened in the lifecycle scope, so the work is cancelled when that lifecycle
        // ends.
        coroutineScope.launch { OpenUrlCoroutine(uri, launchIntent, urlSource) }
    }

    /**
     * This returns Nothing because collecting the state flow never completes normally. It ends
     * only by cancellation or an exception.
     */
    suspend fun collectScreenState(conversationScreenViewModel: ConversationScreenViewModel): Nothing {
        // Marking the conversation read is launched separately, so it runs alongside the
        // collection instead of waiting for a collect that never returns.
        coroutineScope.launch {
            MarkConversationReadCoroutine(conversationScreenViewModel, this@ConversationScreenCoordinator)
        }

        conversationScreenViewModel.screenStateFlow
            .collect(
                ConversationEventCollector(0, this, conversationScreenViewModel)
            )
    }

    /**
     * If no app can handle the document intent, the picker is not opened and onDocumentSelected
     * keeps its previous value.
     */
    fun launchGallery() {
        val intent = attachmentIntents.createDocumentIntent()
        val onDocumentSelectedResult = ConversationActionListener(this, 5)
        val launcher = attachmentIntentLauncher
        // The picker only opens when an app can handle it.
        if (intent.resolveActivity(launcher.context.packageManager) != null) {
            launcher.galleryLauncher.launch(intent)
            // The selection listener is replaced on every successful launch, so only the most
            // recent picker's result handler is kept.
            launcher.onDocumentSelected = onDocumentSelectedResult
            return
        }
    }
}
