/*
 * A command value holding one URL, compared by that URL alone.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

internal data class LoadUrlInBrowser(val url: String) : GuideArticleCommandType
