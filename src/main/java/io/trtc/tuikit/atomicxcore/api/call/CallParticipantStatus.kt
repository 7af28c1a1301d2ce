/*
 * Participant call progress states, each paired with an integer code.
 */
package io.trtc.tuikit.atomicxcore.api.call

enum class CallParticipantStatus(val value: Int) {
    None(0),

    Waiting(1),

    Accept(2)
}
