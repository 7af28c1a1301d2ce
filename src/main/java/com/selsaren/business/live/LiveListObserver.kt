package com.selsaren.business.live

/**
 * Listens to live list updates and refreshes the RecyclerView.
 */
class LiveListObserver(private val activity: LiveListActivity) {

    /**
     * Suspends for as long as the list flow is collected, and each emission replaces the adapter's
     * data.
     */
    suspend fun observe() {
        activity.liveListStore.liveState.liveList.collect(BarrageMessageCollector(activity, 0))
    }
}
