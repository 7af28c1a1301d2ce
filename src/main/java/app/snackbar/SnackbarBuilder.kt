package app.snackbar

import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.util.TypedValue
import android.view.ViewGroup
import app.common.CommonLibState
import app.holder.ActiveSnackbar
import app.holder.SharedInstance
import app.listener.ContainerAttachListener
import r2.DisplayMode
import r2.EnterAnimation
import r2.SnackbarPosition
import com.coder.vincent.smart_snackbar.view.SnackBarContentLayout

/** The top snackbar's builder: kind 8 of the R8-merged media/imagecapture/PluginDelegate, un-merged. */
class SnackbarBuilder {

    @JvmField
    var param = 0

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(container: ViewGroup, duration: Int) {
        primary = container
        param = duration
        val config = SnackbarParams()
        config.backgroundColor = Color.parseColor("#323232")
        config.horizontalPadding = CommonLibState.dpToPx(10f)
        // This duration is replaced with param each time showSnackBar runs.
        config.duration = 1
        config.position = SnackbarPosition.SHORT
        config.enterAnimation = EnterAnimation.SLIDE
        config.exitAnimation = DisplayMode.CLASSIC
        secondary = config
    }

    /** The snackbar builder's parameters. */
    val config: Any?
        get() = secondary

    fun setTextSize(textSize: Float) {
        val config = secondary as SnackbarParams
        config.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            textSize,
            CommonLibState.context.resources.displayMetrics
        )
    }

    fun showSnackBar(msg: String) {
        val defaultAction = defaults
        val position = SnackbarPosition.SHORT
        val config = secondary as SnackbarParams
        config.message = msg
        config.actionLabel = ""
        config.animationConfig = defaultAction
        config.position = position
        config.duration = param
        config.targetParent = primary as ViewGroup
        val container = config.targetParent
        container.addOnAttachStateChangeListener(ContainerAttachListener())
        var holder: ActiveSnackbar? = SharedInstance.helper
        // A new snackbar is built when none exists, the old one is gone (visibility 8), or the
        // parent or exit animation differs.
        if (holder == null || holder.snackbar.snackbarView.visibility == 8 || holder.config.targetParent != config.targetParent ||
            holder.config.exitAnimation != config.exitAnimation
        ) {
            holder = ActiveSnackbar(config)
        } else {
            val snackbar = holder.snackbar
            val manager = SnackbarManager.getInstance()
            val callback = snackbar.managerCallback
            val isCurrent = synchronized(manager.first as Any) {
                manager.isCurrent(callback)
            }
            val sameMessage = holder.config.message == config.message
            val sameLabel = holder.config.actionLabel == config.actionLabel
            // A snackbar that is showing with different text is replaced instead of edited in
            // place.
            if (isCurrent && (!sameMessage || !sameLabel)) {
                holder = ActiveSnackbar(config)
            } else {
                holder.config = config
                val contentSnackbar = holder.snackbar
                val message = config.message
                (contentSnackbar.snackbarView.getChildAt(0) as SnackBarContentLayout).messageView.text = message
                contentSnackbar.duration = config.position!!.value
                holder.refresh()
            }
        }
        SharedInstance.helper = holder
        val baseSnackbar = holder.snackbar
        val manager = SnackbarManager.getInstance()
        val accessibilityManager = baseSnackbar.accessibilityManager
        var duration = baseSnackbar.duration
        // A duration of -2 is kept unchanged and is never passed to the accessibility timeout.
        if (duration != -2) {
            if (Build.VERSION.SDK_INT >= 29) {
                // Flag 3 asks for icons and text, and 4 adds controls when there is an action.
                duration = accessibilityManager.getRecommendedTimeoutMillis(
                    duration,
                    (if (baseSnackbar.hasAction) 4 else 0) or 3
                )
            } else if (baseSnackbar.hasAction && accessibilityManager.isTouchExplorationEnabled) {
                // Before API 29, a snackbar with an action stays up under touch exploration so it
                // can be reached.
                duration = -2
            }
        } else {
            duration = -2
        }
        val callback = baseSnackbar.managerCallback
        synchronized(manager.first as Any) {
            // When this snackbar is not showing, it is queued as the next record, and an existing
            // next record for the same callback only gets its duration updated.
            if (!manager.isCurrent(callback)) {
                val next = manager.fourth as CallbackRecord?
                if (next != null && next.callback.get() === callback) {
                    (manager.fourth as CallbackRecord).duration = duration
                } else {
                    manager.fourth = CallbackRecord(duration, callback)
                }
                val current = manager.third as CallbackRecord?
                if (current != null && manager.sendToTarget(current, 4)) {
                    return
                }
                manager.third = null
                manager.flushPending()
                return
            }
            // When this snackbar is already showing, its timeout restarts with the new duration
            // after pending messages for it are removed.
            val current = manager.third as CallbackRecord
            current.duration = duration
            (manager.second as Handler).removeCallbacksAndMessages(current)
            manager.schedule(manager.third as CallbackRecord)
        }
    }

    fun setStyle(style: DisplayMode) {
        (secondary as SnackbarParams).exitAnimation = style
    }
}
