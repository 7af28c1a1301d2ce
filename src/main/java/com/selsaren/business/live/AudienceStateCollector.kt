/*
 * Pushes each audience count from the controller's flow into the activity, and collectAudience
 * suspends until the flow ends or its coroutine is cancelled.
 */
package com.selsaren.business.live

import com.selsaren.business.live.audience.AudienceController

class AudienceStateCollector(
    val mgr: AudienceController,
    val activity: LiveAudienceActivity
) {

    /** 状态 -> UI */
    suspend fun collectAudience() {
        mgr.audienceCountFlow.collect { activity.updateAudience(it) }
    }

}
