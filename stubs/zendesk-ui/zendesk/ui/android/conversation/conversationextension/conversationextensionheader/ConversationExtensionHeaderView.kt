// Stand-in for the Zendesk UI library's (zendesk.ui.android, not served) conversation extension header view.
package zendesk.ui.android.conversation.conversationextension.conversationextensionheader

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.state.BackCloseClickListener
import app.state.ClientConfig
import app.state.ConversationExtensionHeaderState
import plugin.bridge.DispatchHandler
import zendesk.ui.android.R

/** Back, title and close of a conversation extension; [s] is the rendering shown (the name its click listener reads). */
internal class ConversationExtensionHeaderView(context: Context) : LinearLayout(context) {
    @JvmField var s = ClientConfig(DispatchHandler(28))
    val backButton = Button(context).apply { setText(R.string.zuia_conversation_extension_back) }
    val titleView = TextView(context)
    val closeButton = Button(context).apply { setText(R.string.zuia_conversation_extension_close) }

    init {
        addView(backButton)
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(closeButton)
        backButton.setOnClickListener(BackCloseClickListener(this, 0))
        closeButton.setOnClickListener(BackCloseClickListener(this, 1))
    }

    fun render(renderingUpdate: (ClientConfig) -> ClientConfig) {
        s = renderingUpdate(s)
        val state: ConversationExtensionHeaderState = s.headerState ?: return
        setBackgroundColor(state.backgroundColor)
        titleView.text = state.title
        titleView.setTextColor(state.titleColor)
        backButton.setTextColor(state.iconColor)
        closeButton.setTextColor(state.iconColor)
        backButton.visibility = if (state.showBackButton) View.VISIBLE else View.GONE
    }
}
