package language

import android.content.Context
import bridge.LanguageHostBridgeApi
import com.selsaren.lib.eventbus.EventBus
import java.util.Locale

/**
 * Takes the language that the Dart app sends (a tag such as "en" or "zh-CN") as the app's own: keeps it
 * in language_setting, where the app's language is read from, and posts its Locale as
 * event_refresh_locale, which MainActivity applies.
 */
class LanguageHandler(private val context: Context) : LanguageHostBridgeApi {
    override fun sendLanguage2Native(language: String) {
        val locale = Locale.forLanguageTag(language.replace('_', '-'))
        context.getSharedPreferences("language_setting", Context.MODE_PRIVATE).edit()
            .putString("key_language", locale.language).putString("key_country", locale.country).apply()
        EventBus.post(locale, "event_refresh_locale")
    }
}
