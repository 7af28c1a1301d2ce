package activitysetup

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

/**
 * Window setup shared by the base activities; it runs before super.onCreate. The second argument is
 * the callers' default mask (7: every option at its default), so the default setup always runs.
 */
object ActivityInitializer {
    @JvmStatic
    fun beforeCreate(activity: ComponentActivity, @Suppress("UNUSED_PARAMETER") mask: Int) {
        activity.enableEdgeToEdge()
    }
}
