package zendesk.messaging.android.internal.conversationslistscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import conversation.ConversationItem
import conversation.LoadMore
import kotlinx.coroutines.launch
import messaging.screen.Conversation
import zendesk.android.ConversationSdkCore
import zendesk.android.Zendesk
import zendesk.messaging.R
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

/** The list of the user's conversations: a tap opens one, the button starts a new one. */
internal class ConversationListFragment : Fragment() {
    lateinit var conversationsListScreenViewModel: ConversationsListScreenViewModel
    private lateinit var status: TextView
    private lateinit var rows: LinearLayout

    /** Asks the user for the permissions the list needs. */
    val permissionRequester get() = requireActivity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val zendesk = Zendesk.instance!!
        conversationsListScreenViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ConversationsListScreenViewModel(zendesk.conversationKit, zendesk.analyticsTracker, ConversationSdkCore.instance!!.eventDispatcher) as T
        })[ConversationsListScreenViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        status = TextView(context)
        rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(status)
        root.addView(rows)
        root.addView(Button(context).apply {
            setText(R.string.zuia_new_conversation_button)
            setOnClickListener { ConversationListBackHandler(this@ConversationListFragment, 1)() }
        })
        viewLifecycleOwner.lifecycleScope.launch { LaunchListJobsContinuation(this@ConversationListFragment)(this) }
        return root
    }

    /** Shows [state]: a failure to load or to start a conversation can be tapped away, each row opens its conversation. */
    fun render(state: ConversationsListScreenState) {
        val context = requireContext()
        status.setText(when (state.uiState) {
            ConversationsListUiState.FAILED_CONVERSATIONS -> R.string.zuia_conversations_list_failed_to_load
            ConversationsListUiState.FAILED_ENTRY_POINT -> R.string.zuia_conversations_list_create_failed
            else -> R.string.zuia_conversations_list_title
        })
        status.setOnClickListener {
            when (state.uiState) {
                ConversationsListUiState.FAILED_CONVERSATIONS -> ConversationListBackHandler(this, 2)()
                ConversationsListUiState.FAILED_ENTRY_POINT -> ConversationListBackHandler(this, 4)()
                else -> Unit
            }
        }
        rows.removeAllViews()
        state.conversations.forEach { conversation ->
            val title = conversation.displayName ?: context.getString(R.string.zuia_conversation_default_name)
            val latest = (conversation.messages.lastOrNull()?.content as? app.serialization.TextMessage)?.text ?: ""
            val item = ConversationItem(conversation.id, null, "", "", title, conversation.iconUrl ?: "", latest, null, 0, title, 0, 0, 0, 0, 0, 0, 0)
            rows.addView(TextView(context).apply {
                text = if (conversation.displayName == null && latest.isNotEmpty()) latest else title
                tag = conversation.id
                setOnClickListener { ConversationListFragmentCallback(this@ConversationListFragment, 0)(item) }
            })
        }
        if (state.loadMoreStatus == ConversationsListAvailability.FAILED) {
            val retry = context.getString(R.string.zuia_load_more_messages_failed_to_load)
            rows.addView(TextView(context).apply {
                text = retry
                setOnClickListener { ConversationListFragmentCallback(this@ConversationListFragment, 1)(LoadMore("load_more", 0, 0, ak.LoadState2.FAILED, retry)) }
            })
        }
    }

    companion object {
        const val ARG_CREDENTIALS = "ConversationListFragment.ARG_CREDENTIALS"

        fun openConversation(fragment: ConversationListFragment, conversationId: String) =
            (fragment.requireActivity() as MessagingActivity).showConversation(Conversation(conversationId))

        /** Redraws the list on each new state. */
        suspend fun setupFragment(fragment: ConversationListFragment) {
            fragment.conversationsListScreenViewModel.state.collect(ConversationListEventCollector(fragment, 0))
        }
    }
}
