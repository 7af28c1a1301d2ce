package pip.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.widget.ImageViewCompat
import com.selsaren.business.live.R
import androidx.core.graphics.ColorUtils
import java.util.LinkedHashSet
import java.util.WeakHashMap

/**
 * Holds at most one tracked dialog in currentDialog. Creating or showing a new one through
 * setCurrentDialog dismisses the previous one first.
 */
object PipDialogs {
    fun setBarrageButtonState(onOff: ImageView, on: Boolean) {
        // Selected state: selected background tinted with live_text_primary and the icon
        // tinted with live_text_invert; otherwise the plain more-button look without tints.

        if (on) {
            onOff.setImageResource(R.drawable.ic_live_barrage_on)
            onOff.setBackgroundResource(R.drawable.bg_sheet_action_selected)
            onOff.setBackgroundTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(onOff.getContext(), R.color.live_text_primary)
                )
            )
            ImageViewCompat.setImageTintList(
                onOff, ColorStateList.valueOf(
                    ContextCompat.getColor(onOff.getContext(), R.color.live_text_invert)
                )
            )
        } else {
            onOff.setImageResource(R.drawable.ic_live_barrage)
            onOff.setBackgroundResource(R.drawable.bg_more_btn)
            // Tints are cleared explicitly. Otherwise the on-state tints would stay applied to the
            // plain drawables.
            onOff.setBackgroundTintList(null)
            ImageViewCompat.setImageTintList(onOff, null)
        }
    }


    /** What runs when each tracked dialog shows, in the order added. */
    @JvmField
    val showActions = WeakHashMap<Dialog, MutableList<() -> Unit>>()

    /**
     * Adds an action for the dialog; true when it is the dialog's first, so its listener still has
     * to be installed.
     */
    fun addAction(actions: WeakHashMap<Dialog, MutableList<() -> Unit>>, dialog: Dialog, action: () -> Unit): Boolean {
        val list = actions.getOrPut(dialog) { mutableListOf() }
        list.add(action)
        return list.size == 1
    }

    /** Runs and forgets the dialog's dismiss actions, and forgets its show actions. */
    fun runDismissActions(dialog: Dialog) {
        showActions.remove(dialog)
        dismissActions.remove(dialog)?.forEach { it() }
    }

    @JvmField
    var currentDialog: Dialog? = null

    fun applyBlurBehind(
        dialogs: PipDialogs, window: Window?
    ) {
        if (window == null) return
        // Blur behind a window needs API 31 (S). Below that the dialog shows with dim only.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return
        val density = window.getContext().getResources().getDisplayMetrics().density
        window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
        val params = window.getAttributes()
        // The radius is 24 dp converted to pixels, e.g. density 2.75 gives 66 px.
        params.setBlurBehindRadius((24 * density).toInt())
        // The changed attributes take effect only once they are set back on the window.
        window.setAttributes(params)
    }

    /**
     * Tints the host activity's navigation bar with [surfaceColorRes] while the dialog is shown
     * and restores the previous color, contrast and icon appearance on dismiss.
     * No-op if the context isn't an Activity or has no window.
     */
    fun applyNavigationBarStyle(
        dialog: Dialog, context: Context, surfaceColorRes: Int
    ) {
        val activity = context as? Activity ?: return
        val window = activity.getWindow() ?: return
        val surfaceColor = ContextCompat.getColor(context, surfaceColorRes)
        // The color, contrast flag and icon appearance are read before any show action runs, so
        // the restore brings back the pre-dialog values.
        val prevColor: Int = window.getNavigationBarColor()
        val prevContrastEnforced =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) window.isNavigationBarContrastEnforced
            else false
        val decorView: View = window.getDecorView()
        val insetsCtrl = WindowCompat.getInsetsController(window, decorView)
        val prevLightIcons: Boolean = insetsCtrl.isAppearanceLightNavigationBars

        val shouldReapplyNavColor = addAction(showActions, dialog) {
            window.navigationBarColor = surfaceColor
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) window.isNavigationBarContrastEnforced = false
            // Dark icons on a light surface, light icons on a dark one.
            insetsCtrl.isAppearanceLightNavigationBars = ColorUtils.calculateLuminance(surfaceColor) > 0.5
        }
        // The show listener is installed only when P returns true. A false result leaves the
        // dialog's current listener in place.
        if (shouldReapplyNavColor) {
            dialog.setOnShowListener { showActions[dialog]?.forEach { it() } }
        }
        val shouldRestorePreviousState = addAction(dismissActions, dialog) {
            window.navigationBarColor = prevColor
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) window.isNavigationBarContrastEnforced = prevContrastEnforced
            insetsCtrl.isAppearanceLightNavigationBars = prevLightIcons
        }
        if (shouldRestorePreviousState) {
            // A Dialog keeps a single dismiss listener, and setting it again replaces the earlier
            // one. This listener and the one set by setCurrentDialog are both built from
            // dismissActions.
            dialog.setOnDismissListener { runDismissActions(dialog) }
        }
    }

    /**
     * Builds a full-width, bottom-aligned dialog from [layoutRes] on a transparent background,
     * styles the navigation bar with [surfaceColorRes] and optionally blurs behind it.
     */
    fun createDialog(
        context: Context,
        layoutRes: Int,
        surfaceColorRes: Int,
        applyBlur: Boolean
    ): Pair<Dialog, View> {
        val dialog = Dialog(context)
        // This runs first so the previous dialog is dismissed and this one is registered before
        // the navigation bar actions are added.
        setCurrentDialog(dialog)
        // The window feature must be requested before setContentView. Android throws if content
        // was already added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        @SuppressLint("InflateParams") val view =
            View.inflate(context, layoutRes, null) as View
        dialog.setContentView(view)

        val win = dialog.getWindow()
        win?.apply {
            // A transparent window background lets the inflated layout's own background define the
            // shape.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Full width, content height and bottom gravity give a bottom-sheet layout over a 50%
            // dim.
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
            )
            setGravity(Gravity.BOTTOM)
            setDimAmount(0.5f)
        }
        applyNavigationBarStyle(dialog, context, surfaceColorRes)
        if (applyBlur) {
            applyBlurBehind(this, dialog.window)
        }
        return dialog to view
    }

    /**
     * Dismisses the previously shown dialog and tracks [dialog] as the current one
     * until it is dismissed.
     */
    fun setCurrentDialog(dialog: Dialog) {
        val previous = currentDialog
        previous?.dismiss()
        // The previous dialog's dismiss actions run here, before its posted dismiss listener, so
        // the navigation bar is restored before the next dialog reads it.
        if (previous != null) runDismissActions(previous)
        currentDialog = dialog
        val shouldSchedulePostDismiss =
            addAction(dismissActions, dialog) {
                // The dismiss may come after a newer dialog was stored; only this one is cleared.
                if (currentDialog === dialog) currentDialog = null
            }
        if (shouldSchedulePostDismiss) {
            dialog.setOnDismissListener { runDismissActions(dialog) }
        }
    }

    /**
     * Updates a toggle's pill tint and thumb position.
     * On  → green pill + thumb at the end.
     * Off → tertiary surface pill + thumb at the start.
     */
    fun updateToggleAppearance(pill: View, thumb: View, on: Boolean) {
        pill.setBackgroundTintList(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    pill.getContext(),
                    if (on) R.color.live_mkt_green_primary
                    else R.color.live_surface_popup_tertiary
                )
            )
        )
        // The thumb's parent must be a FrameLayout, or the cast throws ClassCastException.
        val thumbParams = thumb.getLayoutParams() as FrameLayout.LayoutParams
        thumbParams.gravity =
            (if (on) Gravity.END else Gravity.START) or Gravity.CENTER_VERTICAL
        // Gravity is changed on the existing params object, which does not trigger a layout pass
        // by itself.
        thumb.requestLayout()
    }

    /**
     * An empty selection disables the button and switches it to the disabled background and
     * secondary text color.
     */
    fun updateSubmitButton(selected: LinkedHashSet<*>, button: TextView, context: Context) {
        val isSelectedNonEmpty = !selected.isEmpty()
        button.setEnabled(isSelectedNonEmpty)
        button.setBackgroundResource(if (isSelectedNonEmpty) R.drawable.bg_submit_enabled else R.drawable.bg_submit_disabled)
        button.setTextColor(
            ContextCompat.getColor(
                context, if (isSelectedNonEmpty) R.color.live_text_invert else R.color.live_text_secondary
            )
        )
    }

    /**
     * Sheets always use the weak popup surface for the navigation bar and always request blur.
     */
    fun createSheetDialog(context: Context, layoutRes: Int): Pair<Dialog, View> {
        return createDialog(
            context, layoutRes, R.color.live_surface_popup_weak, true
        )
    }

    /** What runs when each tracked dialog is dismissed, in the order added. */
    @JvmField
    val dismissActions = WeakHashMap<Dialog, MutableList<() -> Unit>>()

    /**
     * Shows the centered, non-cancelable picture-in-picture confirmation dialog from
     * `dialog_pip_confirm`; the buttons dismiss it and run [onDismiss] or [onEnable].
     */
    fun showPipConfirm(
        context: Context,
        onDismiss: () -> Unit,
        onEnable: () -> Unit,
        copy: ConfirmCopy?,
    ) {
        val PipDialogConfirmationView = R.layout.dialog_pip_confirm
        val dialog = Dialog(context)
        setCurrentDialog(dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        @SuppressLint("InflateParams") val view =
            View.inflate(context, PipDialogConfirmationView, null)
        dialog.setContentView(view)

        // Wrap-content card centered over a dimmed backdrop.
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            setGravity(Gravity.CENTER)
            setDimAmount(0.5f)
        }
        // Blur is always requested here and applies only on API 31 and later.
        applyBlurBehind(this, dialog.window)

        // Caller-supplied texts replace the layout's own.
        if (copy != null) {
            val tvTitle = view.findViewById<TextView>(R.id.tvPipTitle)!!
            tvTitle.text = copy.title
            // When custom copy is given, title and body are start-aligned and the body uses the
            // primary text color.
            tvTitle.gravity = Gravity.START
            val tvBody = view.findViewById<TextView>(R.id.tvPipBody)!!
            tvBody.text = copy.body
            tvBody.gravity = Gravity.START
            tvBody.setTextColor(
                ContextCompat.getColor(
                    context, R.color.live_text_primary
                )
            )
            view.findViewById<TextView>(R.id.btnPipDismiss)!!.text = copy.dismiss
            view.findViewById<TextView>(R.id.btnPipEnable)!!.text = copy.enable
        }

        // Back presses and outside taps are ignored, so only the two buttons close the dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        view.findViewById<View>(R.id.btnPipDismiss)!!.setOnClickListener {
            dialog.dismiss()
            onDismiss()
        }
        view.findViewById<View>(R.id.btnPipEnable)!!.setOnClickListener {
            dialog.dismiss()
            onEnable()
        }
        dialog.show()
    }
}
