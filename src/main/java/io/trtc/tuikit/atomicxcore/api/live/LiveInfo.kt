package io.trtc.tuikit.atomicxcore.api.live

/**
 * A live room as the live list and the live room see it. Every field has a default, so LiveInfo()
 * is the blank live the stores hold when no live is current.
 */
data class LiveInfo(
    var liveID: String = "",
    var liveName: String = "",
    var notice: String = "",
    var isMessageDisable: Boolean = false,
    var isPublicVisible: Boolean = true,
    var isSeatEnabled: Boolean = true,
    var keepOwnerOnSeat: Boolean = false,
    var maxSeatCount: Int = 0,
    var seatMode: TakeSeatMode = TakeSeatMode.FREE,
    var seatTemplate: SeatLayoutTemplate = SeatLayoutTemplate.VideoDynamicGrid9Seats,
    var seatLayoutTemplateID: Int = 600,
    var coverURL: String = "",
    var backgroundURL: String = "",
    var categoryList: List<Int> = emptyList(),
    var activityStatus: Int = 0,
    var liveOwner: LiveUserInfo = LiveUserInfo(),
    var createTime: Long = 0,
    var totalViewerCount: Int = 0,
    /** True for a live the engine reported; the blank LiveInfo() is false. */
    var isValid: Boolean = false,
    var metaData: Map<String, String> = emptyMap()
) {
    /** The fields updateLiveInfo changes. */
    enum class ModifyFlag {
        LIVE_NAME,
        NOTICE,
        IS_MESSAGE_DISABLE,
        IS_PUBLIC_VISIBLE,
        SEAT_MODE,
        COVER_URL,
        BACKGROUND_URL,
        CATEGORY_LIST,
        ACTIVITY_STATUS,
        SEAT_LAYOUT_TEMPLATE_ID
    }
}
