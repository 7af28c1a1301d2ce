package zendesk.messaging.android.internal.conversationscreen.conversationextension

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import fieldstate.ChoiceFieldStateCopier
import kotlinx.coroutines.launch
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionState
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView
import zendesk.ui.android.conversation.conversationextension.a_2

/**
 * The bottom sheet that shows a conversation extension (a web page a message offers) over the
 * conversation, at the size the message asks for, until the page or the user closes it.
 */
internal class ConversationExtensionBottomSheetFragment : BottomSheetDialogFragment() {
  lateinit var viewModel: ConversationExtensionViewModel
  lateinit var conversationExtensionView: ConversationExtensionView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel = ViewModelProvider(this, SavedStateViewModelFactory(requireActivity().application, this, arguments))[ConversationExtensionViewModel::class.java]
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    conversationExtensionView = ConversationExtensionView(requireContext())
    return conversationExtensionView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewLifecycleOwner.lifecycleScope.launch { collectSheetState() }
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.state.collect { conversationExtensionView.render(renderingOf(it)) }
    }
  }

  private fun renderingOf(entry: StackEntry) = ChoiceFieldStateCopier().apply {
    val theme = entry.messagingTheme
    val contentState = when (entry) {
      is LoadingState -> a_2.LOADING
      is ErrorState -> a_2.FAILED
      is SuccessState -> a_2.SUCCESS
      else -> a_2.IDLE
    }
    state = ConversationExtensionState(
      contentState, theme.iconColor, theme.backgroundColor, theme.elevatedColor, theme.onBackgroundColor, theme.primaryColor,
      theme.primaryColor, theme.elevatedColor, title = entry.title, url = entry.url, userAgent = "", showBackButton = conversationExtensionView.webView.canGoBack(),
    )
    onOpen = viewModel::onOpen
    onPageLoaded = viewModel::onPageLoaded
    onError = viewModel::onError
    onRetry = viewModel::onRetry
    onTitleChange = viewModel::onTitleChange
    onClose = viewModel::close
    onBack = { if (conversationExtensionView.webView.canGoBack()) conversationExtensionView.webView.goBack() }
    onUrlClick = { url ->
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
      if (intent.resolveActivity(requireContext().packageManager) != null) startActivity(intent)
    }
  }

  private val behavior get() = (dialog as? BottomSheetDialog)?.behavior

  fun hide() = dismissAllowingStateLoss()

  fun expandSheet() {
    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
  }

  fun toggleFullscreen() {
    conversationExtensionView.layoutParams = conversationExtensionView.layoutParams?.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
    behavior?.run { skipCollapsed = true; state = BottomSheetBehavior.STATE_EXPANDED }
  }

  companion object {
    fun newInstance(url: String, size: String, launchType: String) = ConversationExtensionBottomSheetFragment().apply {
      arguments = Bundle().apply {
        putString(ConversationExtensionViewModel.ARG_URL, url)
        putString(ConversationExtensionViewModel.ARG_SIZE, size)
        putString(ConversationExtensionViewModel.ARG_LAUNCH_TYPE, launchType)
      }
    }
  }
}
