// Stand-in for the Zendesk UI library's message composer view (the library is not served): its attach
// button, text field and send button, drawn from the rendering e (app.composer.MessageComposerConfig, the
// library's rendering: send, text change, typing, attachment menu item and state). The field's watcher (the
// app's TextWatcherHandler, kind 4) calls the typing callback on each change that leaves non-blank text; the
// send and attach buttons run app.composer.MessageComposerActions (0 sends, 1 opens the attachment menu).
package zendesk.ui.android.conversation.composer

import android.content.Context
import android.text.InputFilter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import app.composer.MessageComposerActions
import app.composer.MessageComposerConfig
import app.composer.MessageComposerState
import com.selsaren.business.live.TextWatcherHandler
import core.EglCore
import zendesk.ui.android.R

class MessageComposerView(context: Context) : LinearLayout(context) {
    @JvmField
    var e = MessageComposerConfig(EglCore().apply {
        first = { _: String -> }
        second = { _: String -> }
        third = {}
        fourth = { _: Any? -> }
        fifth = MessageComposerState(true, true, true, true, VISIBLE, Int.MAX_VALUE, 0, 0, 0, 0, 0, 0, 0, "")
    })

    @JvmField
    val c = EditText(context)
    val attachButton = Button(context).apply { setText(R.string.zuia_attach_button) }
    val sendButton = Button(context).apply { setText(R.string.zuia_send_button) }

    init {
        c.addTextChangedListener(TextWatcherHandler(this, 4))
        c.doAfterTextChanged { e.onTextChanged(it.toString().trim()) }
        attachButton.setOnClickListener { MessageComposerActions(this, 1)() }
        sendButton.setOnClickListener { MessageComposerActions(this, 0)() }
        addView(attachButton)
        addView(c, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(sendButton)
    }

    /** Shows [rendering]'s state; its callbacks take what the user does from now on. */
    fun render(rendering: MessageComposerConfig) {
        e = rendering
        val state = rendering.state
        visibility = state.visibility
        sendButton.isEnabled = state.enabled
        attachButton.visibility = if (state.showAttachment) VISIBLE else GONE
        c.filters = arrayOf(InputFilter.LengthFilter(state.inputMaxLength))
    }
}
