package com.selsaren.business.live

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate

/** The app's theme setting as the live pages get it: its route value and the night mode it asks for. */
enum class ThemeMode(val routeValue: String, val localNightMode: Int) {
    SYSTEM("system", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
    LIGHT("light", AppCompatDelegate.MODE_NIGHT_NO),
    DARK("dark", AppCompatDelegate.MODE_NIGHT_YES);

    /** Whether the page is dark, given whether the system is. */
    fun isDark(systemDark: Boolean): Boolean = when (this) {
        SYSTEM -> systemDark
        LIGHT -> false
        DARK -> true
    }

    /** The "effectiveBrightness" route value: "dark" or "light". */
    fun effectiveRoute(systemDark: Boolean): String = if (isDark(systemDark)) "dark" else "light"

    companion object {
        /** The "themeMode" extra; missing or unknown is DARK, as in ThemeModeReader. */
        fun fromIntent(intent: Intent): ThemeMode =
            entries.firstOrNull { it.routeValue == intent.getStringExtra("themeMode") } ?: DARK
    }
}
