package io.trtc.tuikit.quanotra.api

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import androidx.core.content.ContextCompat
import io.trtc.tuikit.quanotra.R

/**
 * Colours, font sizes (sp) and radii (dp) of the picker. isDarkMode null follows the device;
 * primaryColor null takes album_picker_primary_color.
 */
class QuanoTraTheme private constructor(private val context: Context) {
    var isDarkMode: Boolean? = null
    var primaryColor: String? = null

    val bigFontSize = 16f
    val normalFontSize = 14f
    val smallFontSize = 12f
    val bigRadius = 12
    val normalRadius = 8
    val smallRadius = 4

    private val dark: Boolean
        get() = isDarkMode ?: ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES)

    private fun color(light: Int, dark: Int) = ContextCompat.getColor(context, if (this.dark) dark else light)

    val textColor: Int
        get() = color(R.color.album_picker_light_text_color, R.color.album_picker_dark_text_color)
    val textColorSecondary: Int
        get() = color(R.color.album_picker_light_text_color_secondary, R.color.album_picker_dark_text_color_secondary)
    val backgroundColor: Int
        get() = color(R.color.album_picker_light_background, R.color.album_picker_dark_background)
    val backgroundColorSecondary: Int
        get() = color(R.color.album_picker_light_background_secondary, R.color.album_picker_dark_background_secondary)
    val darkBackground: Int
        get() = ContextCompat.getColor(context, R.color.album_picker_dark_background)
    val darkTextColor: Int
        get() = ContextCompat.getColor(context, R.color.album_picker_dark_text_color)
    val currentPrimaryColor: Int
        get() = primaryColor?.let { runCatching { Color.parseColor(it) }.getOrNull() }
            ?: ContextCompat.getColor(context, R.color.album_picker_primary_color)

    companion object {
        @Volatile
        private var instance: QuanoTraTheme? = null

        fun getInstance(context: Context): QuanoTraTheme =
            instance ?: synchronized(this) {
                instance ?: QuanoTraTheme(context.applicationContext).also { instance = it }
            }
    }
}
