/*
 * A command value holding one URL, compared by that URL alone.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

internal data class ShareUrl(val url: String) : GuideArticleCommandType
