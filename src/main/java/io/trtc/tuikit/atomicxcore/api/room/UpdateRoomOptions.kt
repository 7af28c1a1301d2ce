package io.trtc.tuikit.atomicxcore.api.room

/**
 * Room Update Options
 */
data class UpdateRoomOptions(
    /**
     * Room name
     */
    var roomName: String = "",

    /**
     * room password
     */
    var password: String = "",
) {

    /**
     * Modification Options
     */
    enum class ModifyFlag(val value: Int) {

        /**
         * Room name
         */
        ROOM_NAME(0x1),

        /**
         * room password
         */
        PASSWORD(0x2),
    }
}
