/*
 * Reads the Flutter-stored theme mode: 0 is SYSTEM, 1 is LIGHT, and anything else, including a
 * missing or non-numeric value, is DARK.
 */
package com.selsaren.business.live

import android.content.Context

object ThemeModeReader {

    fun readThemeMode(context: Context): ThemeMode {
        // Casting to Number accepts either Int or Long before converting to Long.
        val themeMode = (context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).all["flutter.flutter_app_theme_mode"] as? Number)?.toLong()
        return when (themeMode) {
            0L -> ThemeMode.SYSTEM
            1L -> ThemeMode.LIGHT
            else -> ThemeMode.DARK
        }
    }
}
