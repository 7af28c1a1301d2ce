/*
 * Suspends until every status collector launched for the participant view has finished or been
 * cancelled.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call

import kotlinx.coroutines.coroutineScope

internal class CallStartRunner(
    private val owner: CallParticipantView,
) {
    suspend fun run() = coroutineScope {
        CallStatusLauncher(scope = this, owner = owner).start()
    }
}
