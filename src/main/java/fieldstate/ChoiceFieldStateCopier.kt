package fieldstate

import zendesk.ui.android.conversation.conversationextension.ConversationExtensionState

/** Builds the handlers of the conversation extension view: what its page, header and retry do. */
internal class ChoiceFieldStateCopier(var state: ConversationExtensionState) {
    var onRetry: () -> Unit = {}
    var onClose: () -> Unit = {}
    var onOpen: () -> Unit = {}
    var onTitleChange: (String?) -> Unit = {}
    var onError: () -> Unit = {}
    var onUrlClick: (String) -> Unit = {}
    var onPageLoaded: () -> Unit = {}
    var onBack: () -> Unit = {}
}
