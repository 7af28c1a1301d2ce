/*
 * Pairs a numeric option id with the title shown for it.
 */
package ui.helpers

data class ContextualMenuOption(
    val optionId: Int,
    val optionTitle: String,
)
