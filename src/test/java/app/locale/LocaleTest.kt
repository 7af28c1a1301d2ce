package app.locale

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import android.os.Looper
import com.selsaren.lib.eventbus.EventBus
import com.selsaren.lib.flutter.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** LocaleManager and SystemLocaleListener as DecodeApplication's start (BaseLibInitializer) sets them up. */
@RunWith(RobolectricTestRunner::class)
class LocaleTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aChosenLanguageWinsOverTheSystemOne() {
        app.getSharedPreferences("language_setting", Context.MODE_PRIVATE).edit()
            .putString("key_language", "fr").putString("key_country", "FR").commit()
        val wrapped = LocaleManager.wrapContext(app)
        assertEquals(Locale.FRANCE, wrapped.resources.configuration.locales[0])
    }

    @Test
    fun withoutAChosenLanguageASystemChangeIsFollowedAndPostedToMainActivity() = runBlocking {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val posted = async(Dispatchers.IO) {
            withTimeout(5000) { EventBus.eventFlow.first { it.action == "event_refresh_locale" } }
        }
        Thread.sleep(200)
        val config = Configuration(app.resources.configuration).apply { setLocales(LocaleList(Locale.GERMANY)) }
        app.onConfigurationChanged(config)
        assertEquals(Locale.GERMANY, posted.await().value)
        assertEquals(Locale.GERMANY, LanguageSetting.appLocale(app))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Locale.GERMANY, main.resources.configuration.locales[0])
    }
}
