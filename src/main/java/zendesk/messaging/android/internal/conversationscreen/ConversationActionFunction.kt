/*
 * Picks one of several two-argument callbacks by kind. Kind 0 builds a ConversationViewModelAction
 * from a view model and an optional conversation id. Kind 2 publishes a PushUpdate into
 * PushRegistry.pushUpdates. Kind 1 and any other kind only cast their arguments to DisplayedField
 * and String, then return Unit.
 */
package zendesk.messaging.android.internal.conversationscreen

import kotlinx.coroutines.flow.update
import zendesk.messaging.android.push.PushRegistry
import zendesk.messaging.android.push.internal.PushUpdate
import zendesk.ui.android.conversation.form.DisplayedField

// Several two-argument callbacks sharing one class, selected by kind
public class ConversationActionFunction(
    public val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val store = p1 as ConversationScreenViewModel
                val conversationId = p2 as String?
                return ConversationViewModelAction(conversationId, store, 0)
            }
            1 -> {
                p1 as DisplayedField
                p2 as String
                return Unit
            }
            2 -> {
                val name = p1 as String
                val value = p2 as Double
                // The update lambda ignores the previous value and replaces it with the new
                // PushUpdate.
                PushRegistry.pushUpdates.update { PushUpdate(name, value) }
                return Unit
            }
            else -> {
                p1 as DisplayedField
                p2 as String
                return Unit
            }
        }
    }
}
