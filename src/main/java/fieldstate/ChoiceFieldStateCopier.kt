package fieldstate

import zendesk.ui.android.conversation.conversationextension.ConversationExtensionState
import zendesk.ui.android.conversation.conversationextension.a_2

/**
 * Builds the callbacks and the state that a conversation extension view renders; its handlers copy
 * them once.
 */
class ChoiceFieldStateCopier {
    var onRetry: () -> Unit = {}
    var onClose: () -> Unit = {}
    var onOpen: () -> Unit = {}
    var onTitleChange: (String?) -> Unit = {}
    var onError: () -> Unit = {}
    var onUrlClick: (String) -> Unit = {}
    var onPageLoaded: () -> Unit = {}
    var onBack: () -> Unit = {}
    var state = ConversationExtensionState(a_2.IDLE, 0, 0, 0, 0, 0, 0, 0, title = "", url = "", userAgent = "", showBackButton = false)
}
