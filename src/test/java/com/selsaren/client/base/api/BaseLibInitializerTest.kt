package com.selsaren.client.base.api

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selsaren.client.base.paging.RefreshHeader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

/** BaseLibInitializer as DecodeApplication's start runs it. */
@RunWith(RobolectricTestRunner::class)
class BaseLibInitializerTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    @Test
    fun pagesGetTheRefreshHeaderAndTheChosenLanguage() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("language_setting", Context.MODE_PRIVATE).edit()
            .putString("key_language", "fr").putString("key_country", "FR").commit()
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertEquals(Locale.FRANCE, page.resources.configuration.locales[0])

        val layout = SmartRefreshLayout(page).apply { addView(TextView(page)) }
        page.setContentView(layout)
        idle()
        val header = layout.refreshHeader as RefreshHeader
        // A refresh that ends hides the header; the next pull shows it again.
        layout.autoRefresh(0)
        idle()
        layout.finishRefresh(0)
        idle()
        assertEquals(View.GONE, header.binding.root.visibility)
        layout.autoRefresh(0)
        idle()
        assertEquals(View.VISIBLE, header.binding.root.visibility)
    }
}
