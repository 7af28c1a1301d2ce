package io.trtc.tuikit.atomicxcore.impl.live

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class PollStatisticsJob(private val store: LiveSummaryStoreImpl) {
    // Updates the summary on the main thread once per interval until the job is cancelled.
    suspend fun run() {
        // The first tick waits one interval, because the fetched value is current at launch.
        delay(UPDATE_INTERVAL_MS)
        while (true) {
            // The scope runs on IO, but the flow is updated on Main. For example, 60000 becomes
            // 63000 after three ticks.
            withContext(Dispatchers.Main) {
                val current = store.summaryFlow.value
                store.summaryFlow.value = current.copy(totalDuration = current.totalDuration + UPDATE_INTERVAL_MS)
            }
            delay(UPDATE_INTERVAL_MS)
        }
    }

    private companion object {
        const val UPDATE_INTERVAL_MS = 1000L
    }
}
