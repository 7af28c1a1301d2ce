package app.locale;

import java.util.Locale;

/**
 * Registered through LocaleManager.setOnLanguageListener; while one is registered, a change of the
 * system locale is posted as "event_refresh_locale".
 */
public interface LanguageListener {
    void onLanguageChanged(Locale locale);
}
