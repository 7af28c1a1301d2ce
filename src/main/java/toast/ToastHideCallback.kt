package toast

import android.widget.Toast
import plugin.bridge.DispatchHandler

/** fluttertoast's hide callback: once its toast is hidden, the handler (kind 15) forgets it. */
class ToastHideCallback(private val handler: DispatchHandler) : Toast.Callback() {
    override fun onToastHidden() {
        super.onToastHidden()
        handler.target = null
    }
}
