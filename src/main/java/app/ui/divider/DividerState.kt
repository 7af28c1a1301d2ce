/*
 * Text with optional divider colour, text colour and style; toString labels it
 * MessagesDividerState.
 */
package app.ui.divider

data class DividerState(
    val text: String = "",
    val dividerColor: Int? = null,
    val textColor: Int? = null,
    val textStyle: Int? = null,
) {
    override fun toString(): String =
        "MessagesDividerState(text=$text, dividerColor=$dividerColor, textColor=$textColor, textStyle=$textStyle)"
}
