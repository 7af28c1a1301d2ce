package zendesk.messaging.android.internal.conversationscreen.conversationextension

import conversation.ExtensionSize
import zendesk.messaging.android.internal.analytics.ConversationExtensionDisplayed

/**
 * Sends a [zendesk.messaging.android.internal.analytics.ConversationExtensionDisplayed]
 * analytics event through the ViewModel's analytics tracker.
 *
 * The launch type is read from the saved state, and the [size] is translated to its
 * analytics value via [ExtensionSize.valueOf]. Either falls back to an empty string
 * when missing or unknown.
 */
internal suspend fun ConversationExtensionViewModel.sendLaunchAnalytics(size: String) {
  // A missing launch type still sends the event, with an empty string.
  val launchType: String = savedState["ConversationExtensionBottomSheetFragment.ARG_CONVERSATION_EXTENSION_LAUNCH_TYPE"] ?: ""
  val analyticsValue = try {
    // valueOf needs the exact, case-sensitive constant name, so an unknown or differently cased
    // size throws and is sent as an empty string.
    ExtensionSize.valueOf(size).analyticsValue
  } catch (e: IllegalArgumentException) {
    ""
  }

  analyticsTracker.sendEvent(
    ConversationExtensionDisplayed(
      launchType = launchType,
      size = analyticsValue,
    ),
  )
}
