package io.trtc.tuikit.atomicx.elnetia

import io.trtc.tuikit.atomicx.basecomponent.theme.ThemeMode

/**
 * Look of the picker: light, dark or the device's mode, and a primary colour such as "#1C66E5"
 * (null keeps the picker's own).
 */
data class ElneTiaTheme(
    val themeMode: ThemeMode = ThemeMode.SYSTEM,
    val primaryColor: String? = null,
)
