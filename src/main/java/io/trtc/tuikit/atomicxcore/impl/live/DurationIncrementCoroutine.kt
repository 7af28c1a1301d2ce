/*
 * Each run reads the summary flow, adds 1000 to totalDuration and publishes the new copy, so the
 * caller decides how often it ticks.
 */
package io.trtc.tuikit.atomicxcore.impl.live

class DurationIncrementCoroutine(private val store: LiveSummaryStoreImpl) {

    fun run() {
        // 累加时长（每次加 1000），到达上限时取 Long.MAX_VALUE
        val summary = store.summaryFlow.value
        val newSummary = summary.copy(
            totalDuration = if (summary.totalDuration <= Long.MAX_VALUE - 1000) summary.totalDuration + 1000 else Long.MAX_VALUE
        )
        store.summaryFlow.value = newSummary
    }
}
