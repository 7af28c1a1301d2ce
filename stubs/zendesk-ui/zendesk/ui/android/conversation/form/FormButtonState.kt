// Stands in for the Zendesk UI library's FormButtonState (zendesk.ui.android, not served): what a
// form's button shows.
package zendesk.ui.android.conversation.form

data class FormButtonState(
    val text: String = "",
    val pending: Boolean = false,
    val backgroundColor: Int = 0,
    val textColor: Int = 0,
    val loadingColor: Int = 0,
)
