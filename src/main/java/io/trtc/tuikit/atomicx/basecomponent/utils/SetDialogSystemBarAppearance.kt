package io.trtc.tuikit.atomicx.basecomponent.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat

/**
 * Lets a full-screen dialog draw behind transparent system bars, with light or dark bar icons as
 * the host window has them.
 */
@Composable
fun SetDialogSystemBarAppearance() {
    val view = LocalView.current
    val window = (view.parent as? DialogWindowProvider)?.window ?: return
    SideEffect {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val hostController = (view.context as? android.app.Activity)?.window?.let {
            WindowCompat.getInsetsController(it, it.decorView)
        }
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = hostController?.isAppearanceLightStatusBars ?: false
        controller.isAppearanceLightNavigationBars = hostController?.isAppearanceLightNavigationBars ?: false
    }
}
