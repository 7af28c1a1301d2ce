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
        activity.liveListStore.liveState.liveList.collect { items ->
            // The activity and the adapter share the same list instance, and the whole list is
            // redrawn because no diff is computed.
            activity.liveList = items
            activity.adapter?.liveList = items
            activity.adapter?.notifyDataSetChanged()
        }
    }
}
