/*
 * Runs collectWhileCreated while the fragment's view lifecycle is at least CREATED.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun collectViewLifecycle(guideBraleZaBottomSheetFragment: GuideBraleZaBottomSheetFragment) {
    // The block restarts each time the lifecycle reaches CREATED and is cancelled when it falls
    // below. The call returns only once the lifecycle is destroyed.
    guideBraleZaBottomSheetFragment.viewLifecycleOwner.repeatOnLifecycle(
        Lifecycle.State.CREATED
    ) {
        collectWhileCreated(guideBraleZaBottomSheetFragment)
    }
}
