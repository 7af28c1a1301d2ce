package zendesk.messaging.android.internal.conversationscreen

import app.serialization.MessageActionSize
import zendesk.messaging.android.internal.conversationscreen.conversationextension.ConversationExtensionBottomSheetFragment

/** Opens [url] in a conversation extension sheet of [size]; only one bottom sheet is shown at a time. */
internal fun ConversationFragment.openWebView(url: String, size: MessageActionSize) {
    if (childFragmentManager.findFragmentByTag("ConversationExtensionBottomSheetFragment") != null ||
        childFragmentManager.findFragmentByTag("GuideBraleZaBottomSheetFragment") != null
    ) {
        return
    }
    ConversationExtensionBottomSheetFragment.newInstance(url, size.name)
        .show(childFragmentManager, "ConversationExtensionBottomSheetFragment")
}
