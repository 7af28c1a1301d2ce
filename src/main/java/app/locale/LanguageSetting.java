package app.locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

/**
 * The app's language, kept in the "language_setting" preferences; with no language set the app
 * follows systemLocale, which SystemLocaleListener keeps current.
 */
public abstract class LanguageSetting {

    public static volatile Locale systemLocale = firstLocale(Resources.getSystem().getConfiguration());

    public static Locale firstLocale(Configuration configuration) {
        return ConfigurationCompat.getLocales(configuration).get(0);
    }

    public static Locale appLocale(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("language_setting", Context.MODE_PRIVATE);
        String language = preferences.getString("key_language", null);
        if (language == null || language.isEmpty()) {
            return systemLocale;
        }
        return new Locale(language, preferences.getString("key_country", ""));
    }
}
