package app.messaging2

import androidx.compose.ui.focus.FocusState

/**
 * Forwards incoming values to [callback]. Kind 0 receives a [FocusState] and forwards whether it is
 * focused, kind 3 forwards a string and the other kinds forward a boolean. Only kind 4 tolerates a
 * missing callback.
 */
class CallbackAdapter(private val callback: ((Any?) -> Unit)?, private val kind: Int) : (Any?) -> Unit {
  override fun invoke(data: Any?) {
    when (kind) {
      0 -> {
        // The cast throws ClassCastException when the data type does not match the kind.
        val state = data as FocusState
        callback!!.invoke(state.isFocused)
      }
      3 -> {
        val text = data as String
        callback!!.invoke(text)
      }
      4 -> {
        val value = data as Boolean
        // A null callback is ignored only here; every other kind throws NullPointerException.
        callback?.invoke(value)
      }
      else -> {
        val value = data as Boolean
        callback!!.invoke(value)
      }
    }
  }
}
