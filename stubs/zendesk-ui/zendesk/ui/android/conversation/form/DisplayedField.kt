// Stands in for the Zendesk UI library's DisplayedField (zendesk.ui.android, not served): a form
// field that has been shown, by its index in the form, with the value it was shown with.
package zendesk.ui.android.conversation.form

data class DisplayedField(val index: Int, val value: String? = null)
