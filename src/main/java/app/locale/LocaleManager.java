package app.locale;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.selsaren.client.base.api.BaseApplication;

import java.util.Locale;

/**
 * Static locale helpers. application must be set before applyLocale or the system listener runs.
 */
public abstract class LocaleManager {

    public static BaseApplication application;

    public static LanguageListener languageListener;

    public static Context wrapContext(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale systemLocale = e_2.q(configuration);
        Locale appLocale = d_2.k(context);
        // When both locales already match, the same context is returned and no configuration
        // context is created.
        if (systemLocale.equals(appLocale)) {
            return context;
        } else {
            appLocale = d_2.k(context);
            // A copy, so the configuration object passed in is not edited by setLocales.
            configuration = new Configuration(resources.getConfiguration());
            configuration.setLocales(new LocaleList(appLocale));
            Context newContext = context.createConfigurationContext(configuration);
            // Also updates the original resources, so the old context and the returned one both
            // resolve the app locale.
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            return newContext;
        }
    }

    public static void applyLocale(ContextWrapper newBase) {
        Resources resources = newBase.getResources();
        // Nothing to apply when no resources are attached yet.
        if (resources == null) return;

        Locale systemLocale = e_2.q(resources.getConfiguration());
        Locale appLocale = d_2.k(application);
        if (systemLocale.equals(appLocale)) return;

        appLocale = d_2.k(application);
        // Unlike wrapContext, this edits the live configuration object in place.
        Configuration configuration = resources.getConfiguration();
        configuration.setLocales(new LocaleList(appLocale));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void setOnLanguageListener(LanguageListener listener) {
        languageListener = listener;
    }

}
