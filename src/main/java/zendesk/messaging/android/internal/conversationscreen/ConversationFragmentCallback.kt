/*
 * Packs three fragment actions into one no-argument function, chosen by an integer code fixed at
 * construction. Code 0 builds an AttachmentHandler for the fragment's activity, and code 1 opens
 * this app's system settings page. Every other code launches the attachment picker in the
 * fragment's lifecycle scope, and the last two paths return Unit.
 */
package zendesk.messaging.android.internal.conversationscreen

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.AttachmentHandler

internal class ConversationFragmentCallback(
    private val fragment: ConversationFragment,
    private val type: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // invoke must run while it is attached.
                val activity = this.fragment.requireActivity()
                AttachmentHandler(activity, this.fragment.messagingSettings.attachmentsEnabled)
            }

            1 -> {
                val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package URI built from this app's package name makes the settings screen
                // open on this app's details page.
                intent.setData(
                    Uri.fromParts(
                        "package",
                        this.fragment.requireActivity().packageName,
                        null
                    )
                )
                this.fragment.startActivity(intent)
                Unit
            }

            else -> {
                // launch returns at once. The picker opens later in the lifecycle scope and is
                // cancelled if that lifecycle is destroyed first.
                this.fragment.lifecycleScope.launch { fragment.openAttachmentPicker() }
                Unit
            }
        }
    }
}
