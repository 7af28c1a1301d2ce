package listener

import android.view.View
import com.selsaren.client.base.widget.dialog.CommonDialog

/**
 * A CommonDialog click: 0 is the close icon, 1 the left button, 2 the right one. The dialog holds
 * no listeners of its own, so each of them closes it.
 */
class CommonDialogClickListener(val dialog: CommonDialog, val code: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
