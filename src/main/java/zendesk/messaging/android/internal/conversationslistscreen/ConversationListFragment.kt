package zendesk.messaging.android.internal.conversationslistscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ak.LoadState2
import ak.MessagingTheme
import app.conversations.ConversationsListConfig
import app.conversations.ConversationsListState
import conversation.ConversationItem
import conversation.LoadMore
import core.EglCore
import kotlinx.coroutines.launch
import messaging.screen.Conversation
import zendesk.android.ConversationSdkCore
import zendesk.android.Zendesk
import zendesk.messaging.R
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListAdapter
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

/** The list of the user's conversations: a tap opens one, the button starts a new one. */
internal class ConversationListFragment : Fragment() {
    lateinit var conversationsListScreenViewModel: ConversationsListScreenViewModel
    private lateinit var status: TextView
    private val adapter = ConversationsListAdapter()
    private var shown = ConversationsListScreenState()
    /** The conversations whose end last asked for the next page: a list asks once (a failed page is retried from its row). */
    private var pagedConversations: List<Any>? = null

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
        root.addView(status)
        root.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ConversationListFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The end shows the load-more row while the server has more: it asks for the next page.
                    if (!recyclerView.canScrollVertically(1) && shown.loadMoreStatus == ConversationsListAvailability.LOADING && shown.conversations !== pagedConversations) {
                        pagedConversations = shown.conversations
                        ConversationListBackHandler(this@ConversationListFragment, 3)()
                    }
                }
            })
        }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        root.addView(Button(context).apply {
            setText(R.string.zuia_new_conversation_button)
            setOnClickListener { ConversationListBackHandler(this@ConversationListFragment, 1)() }
        })
        viewLifecycleOwner.lifecycleScope.launch { LaunchListJobsContinuation(this@ConversationListFragment)(this) }
        return root
    }

    /** Shows [state]: a failure to load or to start a conversation can be tapped away, each row opens its conversation. */
    fun render(state: ConversationsListScreenState) {
        shown = state
        val context = requireContext()
        val color = ContextCompat.getColor(context, R.color.default_color_on_background)
        val loadMoreStatus = when (state.loadMoreStatus) {
            ConversationsListAvailability.LOADING -> LoadState2.LOADING
            ConversationsListAvailability.FAILED -> LoadState2.FAILED
            else -> LoadState2.NONE
        }
        val rows = state.conversations.map { conversation ->
            val title = conversation.displayName ?: context.getString(R.string.zuia_conversation_default_name)
            val latest = (conversation.messages.lastOrNull()?.content as? app.serialization.TextMessage)?.text ?: ""
            ConversationItem(conversation.id, null, "", "", title, conversation.iconUrl ?: "", latest, null, 0, title, 0, 0, color, color, color, color, 0)
        }
        val loadMore = LoadMore("load_more", color, color, loadMoreStatus, context.getString(R.string.zuia_load_more_messages_failed_to_load))
        val builder = EglCore()
        builder.first = ConversationListFragmentCallback(this, 0)
        builder.second = ConversationListFragmentCallback(this, 1)
        builder.third = loadMoreStatus
        builder.fourth = ConversationListBackHandler(this, 2)
        builder.fifth = ConversationsListState(if (loadMoreStatus == LoadState2.NONE) rows else rows + loadMore, loadMoreStatus, MessagingTheme.DEFAULT)
        val config = ConversationsListConfig(builder)
        status.setText(when (state.uiState) {
            ConversationsListUiState.FAILED_CONVERSATIONS -> R.string.zuia_conversations_list_failed_to_load
            ConversationsListUiState.FAILED_ENTRY_POINT -> R.string.zuia_conversations_list_create_failed
            else -> R.string.zuia_conversations_list_title
        })
        status.setOnClickListener {
            when (state.uiState) {
                ConversationsListUiState.FAILED_CONVERSATIONS -> config.onRetry()
                ConversationsListUiState.FAILED_ENTRY_POINT -> ConversationListBackHandler(this, 4)()
                else -> Unit
            }
        }
        adapter.a = config.onItemClick
        adapter.b = config.onItemAction
        adapter.submitList(config.state.conversations)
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
