package pip

import android.app.AppOpsManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Build

/** Whether this app may enter picture-in-picture (moved here from the AppUtils2 grab-bag). */
object PipSupport {
    @JvmStatic
    fun canEnterPip(context: ContextWrapper): Boolean {
        // Below API 26, or without an AppOpsManager, the answer is false; any mode other than
        // MODE_ALLOWED is false too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE)
            if (appOps is AppOpsManager) {
                val mode = appOps.checkOpNoThrow(
                    "android:picture_in_picture",
                    context.applicationInfo.uid,
                    context.packageName
                )
                return mode == AppOpsManager.MODE_ALLOWED
            }
        }
        return false
    }
}
