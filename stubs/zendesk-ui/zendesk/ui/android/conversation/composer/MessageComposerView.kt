// Stand-in for the Zendesk UI library's message composer view (the library is not served): its text field,
// whose watcher (the app's TextWatcherHandler, kind 4) calls the rendering's typing callback e.c on each
// change that leaves non-blank text.
package zendesk.ui.android.conversation.composer

import android.content.Context
import android.widget.EditText
import android.widget.FrameLayout
import com.selsaren.business.live.TextWatcherHandler

class MessageComposerView(context: Context) : FrameLayout(context) {
    class Rendering(@JvmField val c: () -> Unit)

    @JvmField
    var e = Rendering {}

    init {
        val input = EditText(context)
        input.addTextChangedListener(TextWatcherHandler(this, 4))
        addView(input)
    }
}
