package io.trtc.tuikit.atomicxcore.api.contact

/**
 * 联系人在线状态
 */
enum class ContactOnlineStatus {
    /** 未知 */
    UNKNOWN,

    /** 在线 */
    ONLINE,

    /** 离线 */
    OFFLINE
}
