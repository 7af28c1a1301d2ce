package app.braleza

import android.net.Uri
import contentheader.ArticleContentHeader
import viewerbuilder.BraleZaRenderingBuilder

class BraleZaRendering(builder: BraleZaRenderingBuilder) {

    @JvmField
    val header: ArticleContentHeader? = builder.header

    @JvmField
    val onMenuItemClicked: (id: Int) -> Unit = builder.onMenuItemClicked

    @JvmField
    val shouldOverrideUrl: (url: String) -> Boolean = builder.shouldOverrideUrl

    @JvmField
    val onRetryButtonClicked: () -> Unit = builder.onRetryButtonClicked

    @JvmField
    val onAttachmentItemClicked: (uri: Uri) -> Unit = builder.onAttachmentItemClicked

    @JvmField
    val state: BraleZaState = builder.state

    /**
     * Only header, shouldOverrideUrl and state carry over; the other three callbacks stay as a new
     * BraleZaRenderingBuilder sets them.
     */
    fun toBuilder(): BraleZaRenderingBuilder {
        val builder = BraleZaRenderingBuilder()
        builder.header = header
        builder.shouldOverrideUrl = shouldOverrideUrl
        builder.state = state
        return builder
    }
}
