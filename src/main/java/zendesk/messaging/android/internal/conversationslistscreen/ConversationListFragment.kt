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
import kotlinx.coroutines.launch
import messaging.screen.Conversation
import messaging.screen.NewConversation
import zendesk.android.Zendesk
import zendesk.messaging.R
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

/** The list of the user's conversations: a tap opens one, the button starts a new one. */
internal class ConversationListFragment : Fragment() {
    lateinit var conversationsListScreenViewModel: ConversationsListScreenViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val conversationKit = Zendesk.instance!!.conversationKit
        conversationsListScreenViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ConversationsListScreenViewModel(conversationKit) as T
        })[ConversationsListScreenViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val status = TextView(context)
        root.addView(status)
        root.addView(rows)
        root.addView(Button(context).apply {
            setText(R.string.zuia_new_conversation_button)
            setOnClickListener { (requireActivity() as MessagingActivity).showConversation(NewConversation()) }
        })
        status.setOnClickListener { conversationsListScreenViewModel.refresh() }
        viewLifecycleOwner.lifecycleScope.launch {
            conversationsListScreenViewModel.state.collect { state ->
                status.setText(if (state.failed) R.string.zuia_conversations_list_failed_to_load else R.string.zuia_conversations_list_title)
                rows.removeAllViews()
                state.conversations.forEach { conversation ->
                    rows.addView(TextView(context).apply {
                        text = conversation.displayName ?: conversation.messages.lastOrNull()?.let { (it.content as? app.serialization.TextMessage)?.text }
                            ?: context.getString(R.string.zuia_conversation_default_name)
                        tag = conversation.id
                        setOnClickListener { (requireActivity() as MessagingActivity).showConversation(Conversation(conversation.id)) }
                    })
                }
            }
        }
        return root
    }

    companion object {
        const val ARG_CREDENTIALS = "ConversationListFragment.ARG_CREDENTIALS"
    }
}
