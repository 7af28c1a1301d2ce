/*
 * Enumerates the three theme mode choices ThemeConfig carries: SYSTEM, LIGHT and DARK.
 */
package io.trtc.tuikit.atomicx.basecomponent.theme

enum class ThemeMode {
    SYSTEM,
    LIGHT,
    DARK,
}
