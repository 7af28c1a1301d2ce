package callbacks

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Merged no-op lifecycle callbacks; a class delegates to it for the callbacks it does not handle.
 * The kind says which class uses it.
 */
class ActivityCallbacksAdapter(@Suppress("UNUSED_PARAMETER") kind: Int) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
