package locale

import java.util.Locale

/** Tells the locale the SDK speaks to the server in. */
fun interface LocaleProvider {
    fun getLocale(): Locale
}
