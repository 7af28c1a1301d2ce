package navigation

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.selsaren.lib.flutter.MainActivity
import com.selsaren.lib.flutter.MainEngineHost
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
     * A route with no native page names a page of the Dart app: it is pushed to the Dart side's router
     * on the main engine, and MainActivity, which shows that engine, comes to the front over another
     * Activity. Throws IllegalArgumentException for a route under /native/ with no native page.
     */
    fun openPage(page: String) {
        val app = Utils.getApp()
        val activity = pages[page] ?: return run {
            require(!page.startsWith("/native/")) { "no native page for $page" }
            ThreadUtils.runOnUiThread {
                MainEngineHost.whenMainEngineReady { it.navigationChannel.pushRouteInformation(page) }
                val top = ActivityUtils.getTopActivity()
                if (top != null && top !is MainActivity) app.startActivity(Intent(app, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
            }
        }
        // Started from the application context, so the page needs a task of its own.
        app.startActivity(Intent(app, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
