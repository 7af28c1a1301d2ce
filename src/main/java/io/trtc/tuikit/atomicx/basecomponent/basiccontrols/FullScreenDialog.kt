/*
 * Wraps the Compose Dialog so its content can fill the whole window. The default properties turn
 * off the platform default width and system-window fitting, so content can extend edge to edge.
 * Inside the dialog, the code finds the platform window, gives it a custom enter/exit animation
 * style, and writes a dim amount into it after each recomposition. System bar appearance is set
 * before the caller's content is drawn. All window steps are skipped when the hosting view's
 * parent is not a DialogWindowProvider.
 */
package io.trtc.tuikit.atomicx.basecomponent.basiccontrols

import android.view.WindowManager
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import io.trtc.tuikit.atomicx.R
import io.trtc.tuikit.atomicx.basecomponent.utils.SetDialogSystemBarAppearance

/**
 * @brief FullScreenDialog API. It supports full screen Dialog API exposure.
 *
 * @param onDismissRequest Callback triggered when the dialog is dismissed.
 * @param properties Dialog properties configuration. Defaults to DialogProperties with all dismiss options enabled.
 * @param content The content to be displayed inside the dialog.
 */
@Composable
fun FullScreenDialog(
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
        usePlatformDefaultWidth = false,
        decorFitsSystemWindows = false
    ),
    content: @Composable () -> Unit
) {
    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        // The safe cast yields null when the parent is not a DialogWindowProvider; the window is
        // then null and every later window call is skipped.
        val dialogWindowProvider = LocalView.current.parent as? DialogWindowProvider
        val dialogWindow = dialogWindowProvider?.window
        dialogWindow?.setWindowAnimations(R.style.BaseComponent_FullScreenDialog_Animation)

        // This value is copied into the window's dim amount by the SideEffect below.
        val animatedDimAmount by animateFloatAsState(
            targetValue = 0.32f,
            animationSpec = tween(
                durationMillis = 220,
                easing = FastOutSlowInEasing
            ),
            label = "dialog_window_dim"
        )

        // SideEffect runs after every successful recomposition. The inequality check avoids
        // reassigning the window attributes when the dim amount already matches.
        SideEffect {
            if (dialogWindow != null && dialogWindow.attributes.dimAmount != animatedDimAmount) {
                // dimAmount only affects the window when FLAG_DIM_BEHIND is set, so the flag is
                // added before the amount.
                dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                // The attributes object is assigned back to the window, because changing the
                // returned object on its own does not push the change to the window.
                dialogWindow.attributes = dialogWindow.attributes.apply {
                    dimAmount = animatedDimAmount
                }
            }
        }
        // Called before content() so the bar appearance applies from the dialog's first frame.
        SetDialogSystemBarAppearance()
        content()
    }
}
