package permission

import androidx.activity.result.ActivityResultCallback
import zendesk.messaging.android.internal.permissions.RuntimePermissionLauncher

/** Hands the answer to a permission request (kind 0) to the launcher's current callback. */
internal class PermissionResultCallback(private val launcher: RuntimePermissionLauncher, private val kind: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        launcher.permissionCallback?.invoke(result)
    }
}
