/*
 * Holds the seat state of one user in a live room: identity, role, room ID, microphone and camera
 * status with a flag saying whether each may be opened, and a suspend state. Every property has a
 * default, so SeatUserInfo() gives a general user with both devices off but allowed and no
 * suspension.
 */
package io.trtc.tuikit.atomicxcore.api.live

import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus

data class SeatUserInfo(
    val userID: String = "",
    val userName: String = "",
    val avatarURL: String = "",
    val role: Role = Role.GENERAL_USER,
    val liveID: String = "",
    val microphoneStatus: DeviceStatus = DeviceStatus.OFF,
    val allowOpenMicrophone: Boolean = true,
    val cameraStatus: DeviceStatus = DeviceStatus.OFF,
    val allowOpenCamera: Boolean = true,
    val userSuspendStatus: SuspendStatus = SuspendStatus.NONE
) {
    /**
     * Folds all ten properties in declaration order with the usual multiplier 31, so any two
     * instances that equals accepts produce the same hash.
     */
    override fun hashCode(): Int {
        var result = userID.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + avatarURL.hashCode()
        result = 31 * result + role.hashCode()
        result = 31 * result + liveID.hashCode()
        result = 31 * result + microphoneStatus.hashCode()
        // A Boolean adds 1 or 0 after the running value is multiplied by 31; for example,
        // allowOpenMicrophone=true adds 1.
        result = 31 * result + (if (allowOpenMicrophone) 1 else 0)
        result = 31 * result + cameraStatus.hashCode()
        result = 31 * result + (if (allowOpenCamera) 1 else 0)
        result = 31 * result + userSuspendStatus.hashCode()
        return result
    }

    /**
     * Compares the same ten properties that hashCode uses and returns false at the first mismatch,
     * so a new property must be added to both methods.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeatUserInfo) return false
        if (userID != other.userID) return false
        if (userName != other.userName) return false
        if (avatarURL != other.avatarURL) return false
        if (role != other.role) return false
        if (liveID != other.liveID) return false
        if (microphoneStatus != other.microphoneStatus) return false
        if (allowOpenMicrophone != other.allowOpenMicrophone) return false
        if (cameraStatus != other.cameraStatus) return false
        if (allowOpenCamera != other.allowOpenCamera) return false
        if (userSuspendStatus != other.userSuspendStatus) return false
        return true
    }

    /**
     * Lists every property as name=value in declaration order, with strings not quoted.
     */
    override fun toString(): String {
        return "SeatUserInfo(" +
                "userID=" + userID +
                ", userName=" + userName +
                ", avatarURL=" + avatarURL +
                ", role=" + role +
                ", liveID=" + liveID +
                ", microphoneStatus=" + microphoneStatus +
                ", allowOpenMicrophone=" + allowOpenMicrophone +
                ", cameraStatus=" + cameraStatus +
                ", allowOpenCamera=" + allowOpenCamera +
                ", userSuspendStatus=" + userSuspendStatus +
                ")"
    }
}
