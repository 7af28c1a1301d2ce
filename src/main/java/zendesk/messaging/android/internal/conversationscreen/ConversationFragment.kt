package zendesk.messaging.android.internal.conversationscreen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.createSavedStateHandle
import java.io.File
import androidx.core.widget.doAfterTextChanged
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import messaging.screen.MessagingScreenAction
import zendesk.android.Zendesk
import zendesk.conversationkit.android.internal.Action
import zendesk.messaging.android.internal.ActiveConversationRegistry
import zendesk.messaging.android.internal.ConversationScreenRoute
import zendesk.messaging.android.internal.AttachmentHandler
import zendesk.messaging.android.internal.AttachmentIntentsLauncher
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity
import zendesk.messaging.android.internal.ConversationEventListener
import zendesk.messaging.android.internal.ConversationResultCallback
import messaging.screen.ContentType
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideBraleZaBottomSheetFragment
import conversation.ConversationRole

/**
 * One conversation of the messaging screen, over a [ConversationScreenViewModel]: the log of its
 * messages, the composer, quick replies, retry of a failed message, attachments from the camera or
 * the gallery (asking for the permission first), and copy from a message's menu.
 */
internal class ConversationFragment : Fragment() {
    lateinit var viewModel: ConversationScreenViewModel
    var conversationJob: Job? = null

    /** The job that sets the view model up, for work that needs it to wait; onCreate sets it up at once. */
    var setupJob: Job? = null
    val permissionRequester get() = requireActivity() as MessagingActivity
    private lateinit var screenView: ConversationScreenView

    /** The coordinator of the screen's attach menu, permissions and uploads, made with the view. */
    var coordinator: ConversationScreenCoordinator? = null
    private val attachmentIntentLauncher = AttachmentIntentsLauncher(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val screen = Json.decodeFromString(MessagingScreenAction.serializer(), requireArguments().getString(ARG_SCREEN)!!)
        val conversationKit = Zendesk.instance!!.conversationKit
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                ConversationScreenViewModel(conversationKit, extras.createSavedStateHandle(), screen, FileInfoResolver(requireContext().applicationContext)) as T
        })[ConversationScreenViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        screenView = ConversationScreenView(requireContext())
        screenView.onSendClicked = { viewModel.submitComposer(it) }
        screenView.onReplySelected = { action(3, it) }
        screenView.onRetryMessage = { action(0, it) }
        screenView.onTextChanged = { action(2, it) }
        screenView.onTyping = { viewModel.currentConversationId()?.let { viewModel.handleTyping(it) } }
        screenView.onPostback = { viewModel.screenState.value.conversation?.id?.let { id -> viewModel.dispatchAction(SendPostbackMessage(id, it.id, it.text)) } }
        screenView.onFormSubmitted = { form, fields -> viewModel.screenState.value.conversation?.id?.let { id -> viewModel.dispatchAction(SendFormResponse(fields, form, id)) } }
        screenView.onFileClicked = { viewModel.store.downloadFile(it) }
        screenView.onAction = ConversationEventListener { uri, size, type, role -> WebViewMessageActionHandler(type, role, this, size, uri)() }
        screenView.onLinkClicked = { openUrl(it, ConversationRole.BOT) }
        screenView.onImageClicked = { url ->
            val credentials = requireActivity().intent.credentials.orEmpty()
            startActivity(ImageViewerIntentBuilder(requireActivity(), credentials, viewModel.screenState.value.conversation?.id).intent.setData(Uri.parse(url)))
        }
        screenView.onLoadMore = { viewModel.screenState.value.conversation?.messages?.firstOrNull()?.let { action(1, it.ageSeconds) } }
        screenView.onRetryLoad = { viewModel.store.restoreState(screenOf()) }
        screenView.onAttachMenuItemClicked = ConversationFragmentActionHandler(this, 1)
        screenView.onDeniedPermissionDismissed = { viewModel.showDeniedPermission(false) }
        return screenView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val coordinator = ConversationScreenCoordinator(
            screenView, ConversationFragmentActionHandler(this, 2), {
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
            }, ConversationFragmentActionHandler(this, 1),
            ConversationResultCallback { uri, type, _, role -> if (type == ContentType.IMAGE) screenView.onImageClicked(uri) else openUrl(uri, role) }, screenView.onAction, AttachmentHandler(requireContext()), lifecycleScope, viewModel,
            ConversationFragmentActionHandler(this, 3), ConversationFragmentActionHandler(this, 0), permissionRequester, attachmentIntentLauncher,
        )
        this.coordinator = coordinator
        screenView.onSettingsClicked = coordinator.onDeniedPermissionActionClicked
        screenView.onCopyText = coordinator.onCopyTextAction
        screenView.onMessageAction = coordinator.onMessageAction
        conversationJob = viewLifecycleOwner.lifecycleScope.launch { refresh() }
        viewLifecycleOwner.lifecycleScope.launch { loadConversationCoroutine(coordinator) }
        viewLifecycleOwner.lifecycleScope.launch {
            for (event in viewModel.screenEventChannel) (event as? OpenFileAttachment)?.let { openFile(it.file, it.mimeType) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val route = ConversationScreenRoute(viewModel.getConversationId())
                ActiveConversationRegistry.visibleScreens.value = route
                try { awaitCancellation() } finally { ActiveConversationRegistry.visibleScreens.compareAndSet(route, null) }
            }
        }
    }

    /** Hands [argument] to the message log's callback [kind] for the conversation shown. */
    private fun action(kind: Int, argument: Any?) = MessageActionMapper(viewModel.currentConversationId(), viewModel, kind)(argument)

    /** Offers a downloaded file to the apps that view its type, through the SDK's file provider. */
    private fun openFile(file: File, type: String) {
        val context = requireContext()
        val uri = FileProvider.getUriForFile(context, context.packageName + ".zendesk.messaging.provider", file)
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, file.name))
    }

    private fun screenOf() = Json.decodeFromString(MessagingScreenAction.serializer(), requireArguments().getString(ARG_SCREEN)!!)

    /** Keeps the files the user picked in the saved state, then uploads them to the conversation. */
    suspend fun onFilesSelected(uris: List<*>) {
        coroutineScope { restoreUrisLaunchLambda(this@ConversationFragment, uris.filterIsInstance<Uri>()) }
        viewModel.currentConversationId()?.let { viewModel.dispatchAction(UploadFilesForRestoredUris(it)) }
    }

    /** The article viewer that openGuideArticle shows last. */
    var guideBraleZaFragment: GuideBraleZaBottomSheetFragment? = null

    companion object {
        const val ARG_SCREEN = "ConversationFragment.ARG_SCREEN"

        fun newInstance(screen: MessagingScreenAction) = ConversationFragment().apply {
            arguments = Bundle().apply { putString(ARG_SCREEN, Json.encodeToString(MessagingScreenAction.serializer(), screen)) }
        }
    }

    /** Leaves the conversation: the screen that showed it goes back. */
    fun exitConversation(activity: androidx.fragment.app.FragmentActivity) = activity.onBackPressedDispatcher.onBackPressed()
}
