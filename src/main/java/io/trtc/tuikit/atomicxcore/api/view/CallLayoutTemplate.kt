/*
 * Layout choices for CallCoreView, each with an int code. parse maps any unknown code to Grid.
 */
package io.trtc.tuikit.atomicxcore.api.view

enum class CallLayoutTemplate(val value: Int) {
  Float(0),
  Grid(1),
  Pip(2);

  companion object {
    private val valueMap = values().associateBy { it.value }
    @JvmStatic
    fun parse(value: Int) = valueMap[value] ?: Grid
  }
}
