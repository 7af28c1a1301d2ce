/*
 * Reloads album data in two rounds, the first only when the view model has no pending update; each
 * round fetches on the IO dispatcher, then applies the result through LoadAlbumsJob on Default.
 */
package app.media

import elnetia.ElneTiaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class ReloadCoroutine(
    private val state: ElneTiaViewModel,
    private val includeAll: Boolean,
    private val forceRefresh: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        try {
            // The flag is set before the load and not cleared here, so while it stays set a call
            // goes straight to the delayed second round.
            if (!state.hasPendingUpdate) {
                state.hasPendingUpdate = true

                val loadResult = withContext(Dispatchers.IO) { StateFlowListLoader(state, includeAll, forceRefresh).load() }
                withContext(Dispatchers.Default) { LoadAlbumsJob(state, loadResult, includeAll, forceRefresh).run() }
            }

            // Load once more after a short pause
            delay(500)

            val refreshed = withContext(Dispatchers.IO) { StateFlowObserver(state, includeAll, forceRefresh).observe() }
            withContext(Dispatchers.Default) { LoadAlbumsJob(state, refreshed, includeAll, forceRefresh).run() }
        } catch (t: Throwable) {
            t.message
        }
    }
}
