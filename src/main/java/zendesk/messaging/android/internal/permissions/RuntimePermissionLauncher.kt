/*
 * Watches a lifecycle owner and, once it is created, registers a launcher with the given registry
 * that asks for one runtime permission and passes the result to a PermissionResultCallback built
 * around this object. permissionLauncher stays null until then.
 */
package zendesk.messaging.android.internal.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.messaging2.CallbackAdapter
import permission.PermissionResultCallback
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

internal class RuntimePermissionLauncher(
    val registry: ActivityResultRegistry,
    val context: MessagingActivity,
) : DefaultLifecycleObserver {

    var permissionLauncher: ActivityResultLauncher<String>? = null
    var permissionCallback: CallbackAdapter? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val contract = ActivityResultContracts.RequestPermission()
        // Registering with the owner ties the registration to that owner's lifecycle, so this must
        // run before the owner is started. The fixed key gives one single-permission entry per
        // registry.
        permissionLauncher = registry.register(
            SINGLE_PERMISSION_KEY,
            owner,
            contract,
            PermissionResultCallback(this, 0),
        )
    }

    companion object {
        const val SINGLE_PERMISSION_KEY = "SINGLE_PERMISSION_KEY"
    }
}
