// Stands in for the Zendesk UI library's quick reply state (the library is not served): the options
// shown and the colours of their text and outline.
package app.quickreply

data class QuickReplyState(
    val options: List<QuickReplyOption> = emptyList(),
    val color: Int? = null,
    val backgroundColor: Int? = null,
)
