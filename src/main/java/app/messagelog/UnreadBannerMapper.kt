/*
 * Maps an existing banner rendering to a new one. It takes the value returned by a() and attaches
 * click, dismiss and state handlers that capture the message log view. The result is then wrapped
 * in a fresh ButtonBannerRendering.
 */
package app.messagelog

import com.tencent.cloud.tuikit.flutter.tuichatkit.audiorecorder.audiorecorderimpl.e_2
import pip.dialog.LambdaInvoker
import placement.PlaceAndOffset
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.ui.android.common.buttonbanner.ButtonBannerRendering

/**
 * Rebuilds the unread-messages banner rendering with the click, dismiss and
 * state actions bound to [view].
 */
class UnreadBannerMapper(
    val view: MessageLogView,
    val unreadCount: Int,
    val toolbarHeight: Int
) : (ButtonBannerRendering) -> ButtonBannerRendering {
    override fun invoke(unreadMessagesRendering: ButtonBannerRendering): ButtonBannerRendering {
        val builder = unreadMessagesRendering.a()
        // Only the click handler also captures unreadCount, and the toolbar height goes only to
        // the state handler.
        builder.onViewClicked(e_2(view, unreadCount, 3))
        builder.onViewDismissed(LambdaInvoker(view, 3))
        builder.state(PlaceAndOffset(toolbarHeight, view))
        return ButtonBannerRendering(builder)
    }
}
