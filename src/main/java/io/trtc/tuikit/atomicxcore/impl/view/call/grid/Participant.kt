package io.trtc.tuikit.atomicxcore.impl.view.call.grid

import io.trtc.tuikit.atomicxcore.impl.view.call.CallParticipantView

/** A user in the call grid and the view showing the user; two are the same when their IDs are. */
class Participant {
    var id: String = ""
    var view: CallParticipantView? = null

    override fun equals(other: Any?) = other is Participant && other.id == id

    override fun hashCode() = id.hashCode()
}
