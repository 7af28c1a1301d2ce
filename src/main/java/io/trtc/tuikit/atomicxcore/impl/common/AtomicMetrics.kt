/*
 * Maps each UI component area to a fixed integer code, which DataReport sends as a long when
 * reporting feature usage.
 */
package io.trtc.tuikit.atomicxcore.impl.common

enum class AtomicMetrics(val value: Int) {
    MESSAGE_LIST(1001),
    MESSAGE_INPUT(1002),
    MESSAGE_ACTION(1003),
    CONVERSATION_LIST(1004),
    CONVERSATION_GROUP(1005),
    SEARCH(1006),
    CONTACT(1007),
    GROUP(1008),
    GROUP_MEMBER(1009),
    CALL(1301),
    AI_TRANSCRIBER(1401)
}
