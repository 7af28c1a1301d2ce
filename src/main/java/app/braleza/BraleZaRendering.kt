/*
 * Immutable snapshot of an article viewer's rendering. Each callback and the state are copied once
 * from a BraleZaRenderingBuilder at construction, and toBuilder starts a fresh builder from part
 * of them for the next change.
 */
package app.braleza

import articleheader.ArticleHeaderRendering as ArticleContentHeader
import menu.ArticleViewerMenuItem
import viewerbuilder.BraleZaRenderingBuilder
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.ZendeskAttachment

class BraleZaRendering(builder: BraleZaRenderingBuilder) {

    /**
     * Null when the builder holds no header.
     */
    @JvmField
    val header: ArticleContentHeader? = builder.header

    @JvmField
    val onMenuItemClicked: (item: ArticleViewerMenuItem) -> Unit = builder.onMenuItemClicked

    @JvmField
    val shouldOverrideUrl: (url: String) -> Boolean = builder.shouldOverrideUrl

    @JvmField
    val onRetryButtonClicked: () -> Unit = builder.onRetryButtonClicked

    @JvmField
    val onAttachmentItemClicked: (attachment: ZendeskAttachment) -> Unit = builder.onAttachmentItemClicked

    @JvmField
    val state: BraleZaState = builder.state

    /**
     * Only header, shouldOverrideUrl and state carry over; the other three callbacks stay as a new
     * BraleZaRenderingBuilder sets them.
     */
    fun toBuilder(): BraleZaRenderingBuilder {
        // A fresh builder is used, so later edits to it never change the fields of this instance.
        val builder = BraleZaRenderingBuilder()
        builder.header = header
        builder.shouldOverrideUrl = shouldOverrideUrl
        builder.state = state
        return builder
    }
}
