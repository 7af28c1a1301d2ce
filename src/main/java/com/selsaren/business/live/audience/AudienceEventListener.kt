/*
 * Applies join and leave events to the controller's audience list by assigning a new list each
 * time, so StateFlow observers see every change.
 */
package com.selsaren.business.live.audience

import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceListener
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo

// ── 监听观众进出事件 ──────────────────────────────────────
class AudienceEventListener(val controller: AudienceController) : LiveAudienceListener() {
    override fun onAudienceJoined(audience: LiveUserInfo) {
        controller.audienceList.value = controller.audienceList.value.toMutableList().apply {
            // A join for a userID already listed is ignored, which keeps entries unique.
            if (none { it.userID == audience.userID }) add(audience)
        }
    }
    override fun onAudienceLeft(audience: LiveUserInfo) {
        controller.audienceList.value = controller.audienceList.value.filterNot { it.userID == audience.userID }
    }
}
