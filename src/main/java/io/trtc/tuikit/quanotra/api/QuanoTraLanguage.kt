package io.trtc.tuikit.quanotra.api

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Looks up picker strings in the language chosen by the config, or the device's when none is.
 */
object QuanoTraLanguage {
    enum class Language(val locale: Locale) {
        ENGLISH(Locale.ENGLISH),
        SIMPLIFIED_CHINESE(Locale.SIMPLIFIED_CHINESE),
        TRADITIONAL_CHINESE(Locale.TRADITIONAL_CHINESE),
    }

    var language: Language? = null

    fun getString(context: Context, resId: Int): String {
        val locale = language?.locale ?: return context.getString(resId)
        val configuration = Configuration(context.resources.configuration).apply { setLocale(locale) }
        return context.createConfigurationContext(configuration).getString(resId)
    }
}
