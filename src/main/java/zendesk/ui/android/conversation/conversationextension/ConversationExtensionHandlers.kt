/*
 * Copies the callbacks and state from a builder at construction. Each one is a val, so later
 * changes to the builder do not reach an existing instance.
 */
package zendesk.ui.android.conversation.conversationextension

import fieldstate.ChoiceFieldStateCopier

internal class ConversationExtensionHandlers(builder: ChoiceFieldStateCopier) {
    val onRetry: () -> Unit = builder.onRetry
    val onClose: () -> Unit = builder.onClose
    val onOpen: () -> Unit = builder.onOpen
    val onTitleChange: (String?) -> Unit = builder.onTitleChange
    val onError: () -> Unit = builder.onError
    val onUrlClick: (String) -> Unit = builder.onUrlClick
    val onPageLoaded: () -> Unit = builder.onPageLoaded
    val onBack: () -> Unit = builder.onBack
    val state: ConversationExtensionState = builder.state
}
