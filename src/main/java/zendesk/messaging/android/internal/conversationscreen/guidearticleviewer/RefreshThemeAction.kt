/*
 * Action that carries a MessagingTheme; its toString prints it as RefreshTheme(theme=...).
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import ak.MessagingTheme

data class RefreshThemeAction(val theme: MessagingTheme) : GuideArticleActionType {
    override fun toString(): String = "RefreshTheme(theme=$theme)"
}
