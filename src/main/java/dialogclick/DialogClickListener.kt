package dialogclick

import com.selsaren.plugin_uikit.alert.DecodeDialog

/**
 * A DecodeDialog button's click: index 0 is the left (negative) button, any other the right
 * (positive) one. The listener gets the button that was clicked.
 */
class DialogClickListener(val dialog: DecodeDialog, val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> dialog.negativeButtonListener?.onClick(dialog.mDatabind.btLeft)
            else -> dialog.positiveButtonListener?.onClick(dialog.mDatabind.btRight)
        }
    }
}
