package app.listener

import android.view.View
import app.holder.SharedInstance

/**
 * Set on the top snackbar's container by SnackbarBuilder.showSnackBar: when the container leaves its
 * window, the snackbar held for it is dismissed and dropped, so no gone screen is kept.
 */
class ContainerAttachListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {}

    override fun onViewDetachedFromWindow(view: View) {
        view.removeOnAttachStateChangeListener(this)
        val holder = SharedInstance.helper ?: return
        if (holder.config.targetParent === view) {
            holder.snackbar.dismiss(0)
            SharedInstance.helper = null
        }
    }
}
