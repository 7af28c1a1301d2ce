/*
 * Holds two nullable flags that MessageCodec carries as a two-element list.
 */
package app.player

data class ConfirmResult(
    val isConfirm: Boolean?,
    val isCloseConfirm: Boolean?
)
