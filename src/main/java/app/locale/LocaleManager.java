/*
 * Makes resources use the app's chosen locale whenever it differs from the first locale in their
 * configuration. wrapContext returns a new configuration context and also updates the given
 * resources. applyLocale changes the existing resources configuration in place and reads the
 * chosen locale through the static application field rather than from the argument.
 * languageListener is only stored here, and SystemLocaleListener checks it before posting change
 * events.
 */
package app.locale;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import com.selsaren.client.base.api.BaseApplication;

import java.util.Locale;

public abstract class LocaleManager {

    public static BaseApplication application;

    public static LanguageListener languageListener;

    /**
     * Returns the same context when the first configured locale already equals the app locale;
     * otherwise it returns a context whose configuration lists only the app locale.
     */
    public static Context wrapContext(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale systemLocale = LanguageSetting.firstLocale(configuration);
        Locale appLocale = LanguageSetting.appLocale(context);
        if (systemLocale.equals(appLocale)) {
            return context;
        } else {
            appLocale = LanguageSetting.appLocale(context);
            // The configuration is copied so that setLocales does not alter the object owned by
            // resources before the new context is created.
            configuration = new Configuration(resources.getConfiguration());
            configuration.setLocales(new LocaleList(appLocale));
            Context newContext = context.createConfigurationContext(configuration);
            // The original resources are updated as well, so the passed-in context also resolves
            // strings in the app locale.
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            return newContext;
        }
    }

    public static void applyLocale(ContextWrapper newBase) {
        Resources resources = newBase.getResources();
        if (resources == null) return;

        Locale systemLocale = LanguageSetting.firstLocale(resources.getConfiguration());
        Locale appLocale = LanguageSetting.appLocale(application);
        if (systemLocale.equals(appLocale)) return;

        appLocale = LanguageSetting.appLocale(application);
        // Unlike wrapContext, this changes the live configuration object instead of a copy.
        Configuration configuration = resources.getConfiguration();
        configuration.setLocales(new LocaleList(appLocale));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void setOnLanguageListener(LanguageListener listener) {
        languageListener = listener;
    }

}
