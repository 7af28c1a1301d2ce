/*
 * Runs one of four UI actions for a conversation fragment, and the constructor's kind picks which
 * one. Kind 0 copies text to the clipboard. Kind 1 handles the attachment menu's camera and
 * gallery items, asking for permissions first where needed. Kind 2 hides the keyboard, drops the
 * conversation from the active screens and exits. Any other kind passes a file list to the
 * fragment. The type that obj must have depends on kind, and a mismatch throws ClassCastException
 * at the cast.
 */
package zendesk.messaging.android.internal.conversationscreen

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.ActiveScreenRegistry
import zendesk.messaging.android.internal.ConversationScreenRoute
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity
import zendesk.ui.android.R

internal class ConversationFragmentActionHandler(
    @JvmField val fragment: ConversationFragment,
    @JvmField val kind: Int
) : (Any?) -> Unit {
    override operator fun invoke(obj: Any?) {
        when (kind) {
            1 -> {
                val fragment = fragment
                // For this kind obj must be an Int menu item id. Ids other than the camera and
                // gallery items do nothing.
                val menuItemId = obj as Int
                val coordinator = fragment.coordinator
                when (menuItemId) {
                    R.id.menu_item_camera -> {
                        // Without a coordinator the menu selection is ignored.
                        if (coordinator == null) return
                        val context: Context = coordinator.attachmentIntents.app
                        // From API 33 getPackageInfo takes a PackageInfoFlags object. Older
                        // versions take the GET_PERMISSIONS int flag directly.
                        val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            context.packageManager.getPackageInfo(
                                context.packageName,
                                PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS.toLong())
                            )
                        } else {
                            context.packageManager.getPackageInfo(
                                context.packageName,
                                PackageManager.GET_PERMISSIONS
                            )
                        }
                        // the camera permission is only requested when the app declares it
                        val declaresCameraPermission =
                            packageInfo.requestedPermissions?.contains(Manifest.permission.CAMERA) ?: false
                        if (declaresCameraPermission) {
                            // This one handler receives the permission outcome, true when the
                            // permission is granted and false when it is denied.
                            val onResult = ConversationActionHandler(coordinator, 2)
                            (coordinator.permissionRequester as MessagingActivity).requestPermission(
                                Manifest.permission.CAMERA,
                                { onResult(true) },
                                { onResult(false) }
                            )
                        } else {
                            coordinator.launchCamera()
                        }
                    }

                    R.id.menu_item_gallery -> {
                        if (coordinator == null) return
                        // On SDK 33 and above the gallery opens without READ_EXTERNAL_STORAGE. On
                        // SDK 32 and below that permission is requested first, and the result goes
                        // to a kind 3 handler.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) { // SDK > 32
                            coordinator.launchGallery()
                        } else (coordinator.permissionRequester as MessagingActivity).requestPermission(
                            permission = Manifest.permission.READ_EXTERNAL_STORAGE,
                            onActivityResultPermission = { ConversationActionHandler(coordinator, 3)(true) },
                            onDenied = { ConversationActionHandler(coordinator, 3)(false) }
                        )
                    }
                }
            }

            2 -> {
                // The string is a conversation id. If it is null, the registry removal is skipped
                // and the exit still runs.
                val str = obj as String?
                val conversationFragment = fragment
                val requireActivity = conversationFragment.requireActivity()
                val inputMethodManager =
                    requireActivity.getSystemService("input_method") as? InputMethodManager
                // The keyboard is hidden only when both the input method service and a focused
                // view exist. The flags value is 0.
                if (inputMethodManager != null) {
                    val currentFocus = requireActivity.currentFocus
                    if (currentFocus != null) {
                        inputMethodManager.hideSoftInputFromWindow(
                            currentFocus.windowToken,
                            0
                        )
                    }
                }
                if (str != null) {
                    // Removes the route built from this id from the active screen registry before
                    // the exit starts.
                    ActiveScreenRegistry.activeScreens.remove(ConversationScreenRoute(str))
                }
                // exitConversation suspends, so it runs in the fragment's lifecycleScope and is
                // cancelled if the fragment's lifecycle is destroyed first.
                conversationFragment.lifecycleScope.launch {
                    conversationFragment.exitConversation(
                        requireActivity
                    )
                }
            }

            0 -> {
                val text = obj as String
                val clipboardManager =
                    fragment.requireActivity().getSystemService("clipboard") as ClipboardManager
                // Puts the text on the clipboard as a plain-text clip that replaces the current
                // primary clip.
                val primaryClip = ClipData.newPlainText("", text)
                clipboardManager.setPrimaryClip(primaryClip)
            }

            else -> {
                // Every kind other than 0, 1 and 2 arrives here. The file list is handed to
                // onFilesSelected in the fragment's lifecycleScope.
                val list = obj as List<*>
                val conversationFragment = fragment
                conversationFragment.lifecycleScope.launch {
                    conversationFragment.onFilesSelected(list)
                }
            }
        }
    }
}
