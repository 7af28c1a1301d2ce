package zendesk.messaging.android.internal.conversationscreen.conversationextension

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import fieldstate.ChoiceFieldStateCopier
import kotlinx.coroutines.launch
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionHandlers
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionState
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView
import zendesk.ui.android.conversation.conversationextension.a_2

/**
 * Shows a web view button's page over the conversation, in a ConversationExtensionView over a
 * [ConversationExtensionViewModel]; links to other pages open in the browser.
 */
internal class ConversationExtensionBottomSheetFragment : DialogFragment() {
    lateinit var viewModel: ConversationExtensionViewModel
    lateinit var extensionView: ConversationExtensionView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ConversationExtensionViewModel(args.getString(ARG_URL)!!, args.getString(ARG_SIZE)!!, args.getString(ARG_TITLE).orEmpty()) as T
        })[ConversationExtensionViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val builder = ChoiceFieldStateCopier(stateOf(viewModel.state.value))
        builder.onClose = { dismiss() }
        builder.onRetry = { viewModel.onLoad() }
        builder.onPageLoaded = { viewModel.onPageLoaded() }
        builder.onError = { viewModel.onError() }
        builder.onTitleChange = { title -> view?.post { viewModel.onTitleChange(title) } }
        builder.onUrlClick = { url -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        extensionView = ConversationExtensionView(requireContext(), ConversationExtensionHandlers(builder))
        return extensionView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.onLoad()
        extensionView.load()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { extensionView.render(stateOf(it)) }
        }
    }

    private fun stateOf(entry: StackEntry) = ConversationExtensionState(
        contentState = when (entry) {
            is LoadingState -> a_2.LOADING
            is SuccessState -> a_2.SUCCESS
            is ErrorState -> a_2.FAILED
            else -> a_2.IDLE
        },
        iconColor = 0, backgroundColor = 0, buttonBackgroundColor = 0, textColor = 0, buttonColor = 0,
        indicatorColor = 0, navigationButtonBackgroundColor = 0,
        title = entry.title, url = entry.url, userAgent = "", showBackButton = false,
    )

    companion object {
        const val ARG_URL = "ConversationExtensionBottomSheetFragment.ARG_URL"
        const val ARG_SIZE = "ConversationExtensionBottomSheetFragment.ARG_SIZE"
        const val ARG_TITLE = "ConversationExtensionBottomSheetFragment.ARG_TITLE"

        fun newInstance(url: String, size: String, title: String) = ConversationExtensionBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_URL, url)
                putString(ARG_SIZE, size)
                putString(ARG_TITLE, title)
            }
        }
    }
}
