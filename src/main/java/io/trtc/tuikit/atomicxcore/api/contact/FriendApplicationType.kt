/*
 * Maps friend application directions to integer codes; parse returns RECEIVED for any unknown
 * code, so parse(0) yields RECEIVED.
 */
package io.trtc.tuikit.atomicxcore.api.contact

enum class FriendApplicationType(val value: Int) {
    RECEIVED(1),
    SENT(2),
    BOTH(3);

    companion object {
        private val valueMap: Map<Int, FriendApplicationType> = entries.associateBy(FriendApplicationType::value)

        @JvmStatic
        fun parse(value: Int): FriendApplicationType {
            return valueMap[value] ?: RECEIVED
        }
    }
}
