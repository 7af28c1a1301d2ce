// Stands in for the Zendesk UI library's contextual menu item (the library is not served): the
// menu item's id and title, shown when a cell is long-pressed.
package menu

data class ContextualMenuItem(val id: Int, val title: String)
