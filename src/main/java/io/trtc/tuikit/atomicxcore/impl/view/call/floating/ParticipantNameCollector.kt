/*
 * Each time the participant set changes, writes the name of the participant matching the inviter
 * avatar's id into the floating view's name label.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.floating

import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo
import kotlinx.coroutines.flow.FlowCollector

internal class ParticipantNameCollector(private val owner: FloatCallView) : FlowCollector<LinkedHashSet<CallParticipantInfo>> {
    override suspend fun emit(value: LinkedHashSet<CallParticipantInfo>) {
        val selfView = owner
        // If the avatar view is null or no id matches, the label keeps its old text.
        value.forEach { participant ->
            if (participant.id == selfView.inviterAvatarView?.participantId) {
                selfView.textUserName.text = participant.name
            }
        }
    }
}
