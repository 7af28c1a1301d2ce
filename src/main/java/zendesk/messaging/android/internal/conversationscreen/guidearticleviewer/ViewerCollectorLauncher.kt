/*
 * Starts two concurrent collectors in the caller's scope: one for view model events and one that
 * renders each emitted view state into the fragment.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchViewerCollectors(guideBraleZaBottomSheetFragment: GuideBraleZaBottomSheetFragment) {
    // The collectors are sibling coroutines, so neither blocks the other, and both end when this
    // scope is cancelled.
    launch {
        collectViewModelEvents(guideBraleZaBottomSheetFragment)
    }
    launch {
        // The context is read once, when this coroutine starts. requireContext throws if the
        // fragment is not attached at that moment.
        val context = guideBraleZaBottomSheetFragment.requireContext()
        guideBraleZaBottomSheetFragment.guideBraleZaViewModel.viewState.collect { viewState ->
            guideBraleZaBottomSheetFragment.renderViewState(context, viewState)
        }
    }
}
