/*
 * Platform splash-screen exit listener (android.window, API 31+); removing the view directly skips
 * any custom exit animation.
 */
package com.selsaren.lib.flutter

import android.window.SplashScreen
import android.window.SplashScreenView

// Splash 退出时直接移除 Splash View
class SplashExitListener : SplashScreen.OnExitAnimationListener {
    override fun onSplashScreenExit(splashScreenView: SplashScreenView) {
        splashScreenView.remove()
    }
}
