// Stand-in for the Zendesk UI library's (zendesk.ui.android, not served) article content rendering (its R8 name;
// a is the link callback and e the state, as the callers read them).
package zendesk.ui.android.conversation.articleviewer.articlecontent

import contentbuilder.ContentRenderingBuilder

class a_2(builder: ContentRenderingBuilder) {
    @JvmField val a = builder.shouldOverrideUrl
    val onLoadingUpdated = builder.onLoadingUpdated
    val onRetryButtonClicked = builder.onRetryButtonClicked
    val onAttachmentItemClicked = builder.onAttachmentItemClicked
    @JvmField val e = builder.state
}
