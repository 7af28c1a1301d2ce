package pip.dialog

import android.view.View
import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.Serializable
import java.util.LinkedHashSet
import kotlin.jvm.internal.Ref

/**
 * Click listener shared by two sheet controls, selected by [kind]:
 *
 *  - 0: submits the selected options together with the entered text, then dismisses the sheet.
 *  - otherwise: flips a toggle, updates its pill and thumb and reports the new state.
 */
class OptionClickListener(
    val state: Serializable,
    val target: Any,
    val view: View,
    val callback: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(targetView: View) {
        when (kind) {
            0 -> {
                // state = selected options, target = submit callback, view = text input, callback = sheet
                val selected = state as LinkedHashSet<*>
                val onSubmit = target as (List<*>, String) -> Unit
                val input = view as EditText
                val sheet = callback as BottomSheetDialog
                // An empty selection makes the click do nothing and leaves the sheet open,
                // matching the disabled submit button set by updateSubmitButton.
                if (selected.isNotEmpty()) {
                    // A null text is sent as an empty string. The set is copied in its insertion
                    // order.
                    onSubmit.invoke(selected.toList(), input.getText()?.toString() ?: "")
                    sheet.dismiss()
                }
            }

            else -> {
                // state = toggle state, target = pill view, view = thumb view, callback = onChange
                val toggleState = state as Ref.BooleanRef
                val pill = target as View
                val onChange = callback as (Boolean) -> Unit
                // The flag is flipped first so both the appearance update and onChange see the new
                // value.
                toggleState.element = toggleState.element.not()
                PipDialogs.updateToggleAppearance(pill, view, toggleState.element)
                onChange.invoke(toggleState.element)
            }
        }
    }
}
