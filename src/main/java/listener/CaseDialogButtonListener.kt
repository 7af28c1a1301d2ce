package listener

import android.view.View
import com.selsaren.client.base.widget.dialog.CaseDialog

/**
 * A CaseDialog button's click: the dialog closes, then index 0 (cancel) calls the navigate listener
 * and any other index (save) the positive one, each with the dialog's root view.
 */
class CaseDialogButtonListener(
    val dialog: CaseDialog<*, *>,
    val view: View,
    val index: Int
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        when (index) {
            0 -> dialog.navigateListener?.onClick(view)
            else -> dialog.positiveListener?.onClick(view)
        }
    }
}
