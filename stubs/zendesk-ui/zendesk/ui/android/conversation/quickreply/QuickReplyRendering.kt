// Stands in for the Zendesk UI library's quick reply rendering (the library is not served): what the
// quick reply view shows and where a tapped option goes.
package zendesk.ui.android.conversation.quickreply

import app.quickreply.QuickReplyOption
import app.quickreply.QuickReplyState

class QuickReplyRendering(
    val callback: ((QuickReplyOption) -> Unit)? = null,
    val state: QuickReplyState = QuickReplyState(),
)
