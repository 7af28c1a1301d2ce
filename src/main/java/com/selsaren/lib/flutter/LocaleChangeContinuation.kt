/*
 * Handles a locale-change event for MainActivity. A message whose action differs from the expected
 * one, or whose value is not a Locale, is ignored. Otherwise the locale is written into the
 * activity's resources.
 */
package com.selsaren.lib.flutter

import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import com.blankj.utilcode.util.LogUtils
import com.selsaren.lib.eventbus.EventMessage
import java.util.Locale

fun localeChangeContinuation(context: MainActivity, action: String, eventMessage: EventMessage){
    if (eventMessage.action != action) return

    val locale = eventMessage.value as? Locale ?: return
    val resources: Resources = context.resources
    val configuration: Configuration = resources.configuration
    // Replaces the whole locale list with the single locale; e.g. Locale.FRENCH gives [fr],
    // dropping any fallback locales.
    configuration.setLocales(LocaleList(locale))
    // Mutates the activity's resources in place, so text already shown keeps its old language
    // until it is reloaded.
    resources.updateConfiguration(configuration, resources.displayMetrics)
    LogUtils.d("MainActivity", "MainActivity 切换语言: ${locale.language}")
}
