/*
 * Collects the session's channel flow into a kind 3 AudienceFlowCollector for the activity until
 * the flow completes.
 */
package com.selsaren.business.live

import com.selsaren.business.live.barrage.BarrageSession

class BarrageStateCollector(
    private val session: BarrageSession,
    private val activity: LiveAudienceActivity
) {
    suspend fun run() {
        session.channelFlow.collect(AudienceFlowCollector(activity, 3))
    }
}
