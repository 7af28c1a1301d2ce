/*
 * Collects the session's list flow into a kind 2 AudienceFlowCollector for the activity until the
 * flow completes.
 */
package com.selsaren.business.live

import com.selsaren.business.live.barrage.BarrageSession

class BarrageFlowCollector(
    private val session: BarrageSession,
    private val activity: LiveAudienceActivity
) {
    suspend fun run() {
        session.listFlow.collect(AudienceFlowCollector(activity, 2))
    }
}
