// Stands in for the Zendesk UI library's BottomSheetView (zendesk.ui.android, not served by the
// registries this build reaches): the view app/providers/ComponentFactory builds for its other kinds.
package zendesk.ui.android.conversation.bottomsheet

import android.content.Context
import android.widget.FrameLayout

/**
 * A plain container view for a conversation's bottom sheet.
 */
class BottomSheetView(context: Context) : FrameLayout(context)
