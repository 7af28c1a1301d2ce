package zendesk.messaging.android.internal.conversationscreen.conversationextension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Runs the sheet's collection on the view lifecycle, repeating it each time the
 * view lifecycle reaches the CREATED state.
 */
internal suspend fun ConversationExtensionBottomSheetFragment.collectSheetState() {
  // Observation is bound to viewLifecycleOwner, so LiveData stops delivering sheet states once the
  // fragment's view is destroyed.
  viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
    viewModel.sheetState.observe(viewLifecycleOwner) {
      when (it) {
        Dismiss -> hide()
        ToggleFullscreen -> toggleFullscreen()
        Expand -> expandSheet()
      }
    }
  }
}
