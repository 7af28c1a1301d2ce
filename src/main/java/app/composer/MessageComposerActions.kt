/*
 * Runs one of two composer actions picked by a mode fixed at construction: 0 sends the text, and
 * any other value opens the attachment menu. Both read callbacks and state from view.e.
 */
package app.composer

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import zendesk.ui.android.conversation.composer.MessageComposerAttachmentMenu
import zendesk.ui.android.conversation.composer.MessageComposerView

class MessageComposerActions(val view: MessageComposerView, val mode: Int) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            // Sends the trimmed composer text and clears the input
            0 -> {
                val editText = view.c
                // Trimming happens before the callback, and the field is cleared only after the
                // callback returns.
                view.e.onSendMessage(editText.text.toString().trim())
                editText.setText(null)
            }
            // Shows the attachment menu in an expanded bottom sheet
            else -> {
                val messageComposerAttachmentMenu = MessageComposerAttachmentMenu(view.context).apply {
                    // These flags and colors are read from the state at click time, so each tap
                    // reflects the latest state.
                    setGallerySupported(view.e.state.gallerySupported)
                    setCameraSupported(view.e.state.cameraSupported)
                    setMenuTextAndIconColor(view.e.state.menuTextColor)
                    setBackgroundColor(view.e.state.menuBackgroundColor)
                }
                val bottomSheetDialog = BottomSheetDialog(view.context)
                messageComposerAttachmentMenu.setOnItemClickListener { type ->
                    bottomSheetDialog.dismiss()
                    view.e.onComposerAction(type)
                }
                bottomSheetDialog.run {
                    // With collapse skipped, the sheet opens at full height, and a downward swipe
                    // hides it rather than stopping at peek height.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                    setContentView(messageComposerAttachmentMenu)
                    show()
                }
            }
        }
    }
}
