/*
 * Connects the conversation screen's view to its view model and to Android: it renders each screen
 * state, opens links, and starts the camera and document picker through the attachment launcher.
 * The callback fields are built once per coordinator, and most hold a reference to it. Camera and
 * picker launches first resolve their intent against the package manager and do nothing when no
 * app can handle it. Coroutine work runs in the lifecycle scope, so it stops with that lifecycle.
 */
package zendesk.messaging.android.internal.conversationscreen

import android.content.Intent
import android.provider.MediaStore
import files.LocalAttachment as UploadFile
import androidx.lifecycle.LifecycleCoroutineScope
import callbacks.UiCallback
import conversation.ConversationRole
import kotlinx.coroutines.launch
import links.ShareUrlSource
import messaging.screen.ContentType
import zendesk.messaging.android.internal.conversationscreen.ConversationFragmentActionHandler
import zendesk.messaging.android.internal.AttachmentHandler
import zendesk.conversationkit.android.internal.ConversationKitCallback
import zendesk.messaging.android.internal.AttachmentIntentsLauncher
import zendesk.messaging.android.internal.ConversationEventListener
import zendesk.messaging.android.internal.ConversationResultCallback
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

@Suppress("TooManyFunctions")
internal class ConversationScreenCoordinator(
    val conversationScreenRenderer: ConversationScreenView,
    val onBackButtonClicked: (String) -> Unit,
    val onDeniedPermissionActionClicked: () -> Unit,
    val onAttachMenuItemClicked: (Int) -> Unit,
    val uriHandler: ConversationResultCallback,
    val webViewUriHandler: ConversationEventListener,
    val attachmentIntents: AttachmentHandler,
    val coroutineScope: LifecycleCoroutineScope,
    @JvmField val conversationScreenViewModel: ConversationScreenViewModel,
    val messagingSettings: ConversationFragmentActionHandler,
    val onCopyTextAction: (String) -> Unit,
    val permissionRequester: MessagingActivity,
    val attachmentIntentLauncher: AttachmentIntentsLauncher
) {
    /**
     * Handlers built with this hold the coordinator itself; the others are built from an integer
     * alone.
     */
    val photoCaptureResultHandler = ConversationActionHandler(this, 0)
    val onFormEvent = UiCallback(29)
    val onLinkClick = ConversationKitCallback(7)
    val onRetry = InputActions(this, 0)
    val onAction = ConversationKitCallback(6)
    val onCopyText = UiCallback(27)
    val onOpenBrowser = ConversationActionListener(this, 0)
    val onDeniedPermissionAction = ConversationActionListener(this, 1)
    val onExitPageAction = ConversationActionCallback(this, 0)
    val onAttachMenuClicked = UiCallback(28)
    val onGalleryMenuClicked = ConversationActionCallback(this, 1)
    val onCameraMenuClicked = ConversationActionListener(this, 6)
    val onImageClicked = ConversationActionCallback(this, 2)
    val onMessageAction = ConversationActionListener(this, 7)

    fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // A new result handler is made for each launch and given to capturePhoto; the intent built
        // here serves only the resolve check.
        val onPhotoCapturedResult = ConversationActionHandler(this, 4)
        val launcher = attachmentIntentLauncher
        val startCapture = { launcher.capturePhoto(onPhotoCapturedResult) }
        // The capture only starts when an app can handle it.
        if (intent.resolveActivity(launcher.context.packageManager) != null) {
            startCapture.invoke()
            return
        }
    }

    fun openUrl(uri: String, urlSource: ShareUrlSource, launchIntent: () -> Unit) {
        // The call returns at once; the URL is opened later inside the lifecycle scope, so nothing
        // opens if that scope is cancelled first.
        coroutineScope.launch { OpenUrlCoroutine(uri, launchIntent, urlSource).invoke() }
    }

    /** Opens a link action's [url] (labelled [text]) as the screen opens a link. */
    fun openLink(url: String, text: String) = uriHandler.onConversationResult(url, ContentType.LINK_MESSAGE_ACTION, false, ConversationRole.BOT)

    /**
     * Returning Nothing means the function can only end by throwing, such as on cancellation of
     * the caller's coroutine.
     */
    suspend fun collectScreenState(conversationScreenViewModel: ConversationScreenViewModel): Nothing {
        // Marking the conversation read runs as its own job, so it does not wait behind the
        // collection below.
        coroutineScope.launch {
            MarkConversationReadCoroutine(conversationScreenViewModel).invoke()
        }

        conversationScreenViewModel.screenState
            .collect { conversationScreenRenderer.render(it) }
    }

    fun launchGallery() {
        val intent = attachmentIntents.createDocumentIntent()
        val onDocumentSelectedResult = messagingSettings
        val launcher = attachmentIntentLauncher
        // The picker only opens when an app can handle it.
        if (intent.resolveActivity(launcher.context.packageManager) != null) {
            launcher.galleryLauncher.launch(intent)
            // The selection handler is stored on the launcher right after launching, replacing any
            // earlier one.
            launcher.onDocumentSelected = onDocumentSelectedResult
            return
        }
    }

    /** Uploads [uploads] (files of the device) to the conversation the screen shows. */
    suspend fun uploadFiles(uploads: List<*>) = uploadFilesCoroutine(uploads.filterIsInstance<UploadFile>(), this)
}
