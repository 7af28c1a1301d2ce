package zendesk.messaging.android.internal.conversationscreen

import android.content.Intent
import android.net.Uri
import links.ShareUrlSource
import zendesk.ui.android.R

/**
 * The coordinator's callbacks, by kind: 0 opens a URL in the browser, 1 opens the app's settings
 * after a denied permission, 6 is the attach menu's camera item, 7 handles a message's action.
 */
internal class ConversationActionListener(
    private val coordinator: ConversationScreenCoordinator,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val uri = p0 as String
                val context = coordinator.attachmentIntentLauncher.context
                coordinator.openUrl(uri, ShareUrlSource.BROWSER) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
            1 -> coordinator.onDeniedPermissionActionClicked()
            6 -> coordinator.onAttachMenuItemClicked(R.id.menu_item_camera)
            else -> ConversationActionHandler(coordinator, 6)(p0)
        }
    }
}
