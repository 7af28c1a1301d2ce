/*
 * Tracks the system locale in the volatile currentLocale, seeded at class load from the system
 * resources. Every configuration change reapplies the app locale to the application's resources,
 * even when the locale is unchanged. When the first system locale differs from the last one seen,
 * the listener records it. If no language is stored, it also syncs LanguageSetting.systemLocale
 * and clears the stored keys, and it posts a refresh event when a languageListener is registered.
 * It reads LocaleManager.application, so that field must be set before callbacks arrive.
 */
package app.locale;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import com.selsaren.lib.eventbus.EventBus;

import java.util.Locale;

/**
 * 全局监听系统语言变化
 */
public final class SystemLocaleListener implements ComponentCallbacks {

    public static volatile Locale currentLocale;

    static {
        currentLocale = LanguageSetting.firstLocale(Resources.getSystem().getConfiguration());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Locale newSystemLocale = LanguageSetting.firstLocale(newConfig);
        Locale prevCurrentLocale = currentLocale;
        Context context = LocaleManager.application;

        // 更新App配置语言
        Configuration configuration = new Configuration(newConfig);
        Locale appLocale = LanguageSetting.appLocale(context);
        configuration.setLocales(new LocaleList(appLocale));
        Resources resources = context.getResources();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        // A change such as en_US to zh_CN passes this check, while a rotation with the same locale
        // stops here after the resources update above.
        if (!newSystemLocale.equals(prevCurrentLocale)) {
            currentLocale = newSystemLocale;

            // 处理语言设置
            String language = LocaleManager.application.getSharedPreferences("language_setting", Context.MODE_PRIVATE).getString("key_language", null);
            if (language == null || "".equals(language)) {
                // 如果App没有设置语言，则跟随系统语言变化
                Context appContext = LocaleManager.application;
                LanguageSetting.systemLocale = currentLocale;
                SharedPreferences preferences = appContext.getSharedPreferences("language_setting", Context.MODE_PRIVATE);
                // Both keys are removed so that country cannot linger without language; apply
                // writes them asynchronously.
                preferences.edit().remove("key_language").remove("key_country").apply();
            }

            // 通知语言变化
            if (LocaleManager.languageListener != null) {
                // The listener itself is not called; it only gates whether the event is posted
                // under the event_refresh_locale tag.
                EventBus.INSTANCE.post(newSystemLocale, "event_refresh_locale");
                com.blankj.utilcode.util.LogUtils.i("BaseLibInitializer", "onSystemLocaleChange: " + prevCurrentLocale + " -> " + newSystemLocale);
            }
        }
    }

    @Override
    public void onLowMemory() {

    }

}
