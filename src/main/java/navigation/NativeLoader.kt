package navigation

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.Utils
import com.selsaren.plugin_uikit.TestActivity

/**
 * Opens the native page that a route names. The live room goes out as an event instead (see
 * DecodeNavigator), so this table holds the other native pages.
 */
object NativeLoader {

    val pages: Map<String, Class<out Activity>> = mapOf(
        "/native/uikit/test" to TestActivity::class.java
    )

    /**
     * Throws IllegalArgumentException for a route with no native page.
     */
    fun openPage(page: String) {
        val activity = pages[page] ?: throw IllegalArgumentException("no native page for $page")
        val app = Utils.getApp()
        // Started from the application context, so the page needs a task of its own.
        app.startActivity(Intent(app, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
