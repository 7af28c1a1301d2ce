/*
 * A function object that tells one LiveAudienceListener a user's message permission changed,
 * passing only the user ID, wrapped in a new LiveUserInfo, plus the flag.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceListener
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo

class AudienceMessageDisabledNotifier(
    val userId: String,
    val muted: Boolean
) : (LiveAudienceListener) -> Unit {
    override fun invoke(listener: LiveAudienceListener) {
        listener.onAudienceMessageDisabled(LiveUserInfo(userId), muted)
    }
}
