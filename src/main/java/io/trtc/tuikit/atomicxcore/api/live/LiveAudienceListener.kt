package io.trtc.tuikit.atomicxcore.api.live

/**
 * Audience list related event listener
 *
 * Listens for audience join, leave and message-disabled state changes
 */
abstract class LiveAudienceListener {

    /**
     * Audience joined live streaming room
     *
     * @param audience Audience info
     */
    open fun onAudienceJoined(audience: LiveUserInfo) {}

    /**
     * Audience left live streaming room
     *
     * @param audience Audience info
     */
    open fun onAudienceLeft(audience: LiveUserInfo) {}

    /**
     * Audience message-disabled state changed
     *
     * @param audience Audience info
     * @param isDisable Whether sending messages is disabled for the audience
     */
    open fun onAudienceMessageDisabled(audience: LiveUserInfo, isDisable: Boolean) {}
}
