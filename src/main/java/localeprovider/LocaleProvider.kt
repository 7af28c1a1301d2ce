package localeprovider

import android.content.Context
import java.util.Locale

/** The locale the app's resources are shown in. */
internal class LocaleProvider(private val context: Context) {
    fun currentLocale(): Locale = context.resources.configuration.locales[0]
}
