package zendesk.messaging.android.internal.conversationscreen

import conversation.ConversationRole
import conversation.ExtensionSize
import zendesk.messaging.android.internal.analytics.TriggerType
import zendesk.messaging.android.internal.conversationscreen.conversationextension.ConversationExtensionBottomSheetFragment

/** Opens the web view action [url] that the user clicked, through its click event (sendClickEvent). */
internal suspend fun ConversationFragment.openWebView(url: String, size: ExtensionSize, type: ConversationRole) = sendClickEvent(url, size, type)

/**
 * Opens [uri] in a conversation extension sheet of [size], launched by [triggerType]; only one bottom
 * sheet is shown at a time.
 */
internal fun ConversationFragment.sendExtensionEvent(uri: String, size: ExtensionSize, triggerType: TriggerType, type: ConversationRole, conversationId: String) {
    if (childFragmentManager.findFragmentByTag("ConversationExtensionBottomSheetFragment") != null ||
        childFragmentManager.findFragmentByTag("GuideBraleZaBottomSheetFragment") != null
    ) {
        return
    }
    ConversationExtensionBottomSheetFragment.newInstance(uri, size.name, triggerType.analyticsValue)
        .show(childFragmentManager, "ConversationExtensionBottomSheetFragment")
}
