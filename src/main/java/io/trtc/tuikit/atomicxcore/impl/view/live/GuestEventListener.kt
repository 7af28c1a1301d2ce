/*
 * Turns guest application outcomes from a GuestListener into the ConnectionObserver callbacks of
 * the deprecated live core view. When a request is accepted, the handler first starts the camera
 * and microphone according to the view's auto-open flags, and only then notifies observers. Users
 * are converted through UserInfoConverter before delivery. A no-response event is forwarded only
 * when its reason is a timeout, and it then reports the local user's info.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.live.GuestListener
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import io.trtc.tuikit.atomicxcore.api.live.NoResponseReason
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDefine

internal class GuestEventListener(
    private val dispatcher: LiveCoreViewImpl
) : GuestListener() {

    companion object {
        internal fun notifyUserConnectionAccepted(
            guestUser: LiveUserInfo,
            observer: LiveCoreViewDefine.ConnectionObserver?
        ) {
            observer?.onUserConnectionAccepted(UserInfoConverter.convert(guestUser))
        }

        internal fun notifyUserConnectionRejected(
            guestUser: LiveUserInfo,
            observer: LiveCoreViewDefine.ConnectionObserver?
        ) {
            observer?.onUserConnectionRejected(UserInfoConverter.convert(guestUser))
        }

        // Reports the local user as the one whose connection request timed out
        internal fun notifyUserConnectionTimeout(observer: LiveCoreViewDefine.ConnectionObserver?) {
            // Builds a fresh user info and copies id, name and avatar from the engine's self info.
            // getSelfInfo is called once for each field.
            observer?.onUserConnectionTimeout(TUIRoomDefine.UserInfo().apply {
                userId = TUIRoomEngine.getSelfInfo().userId
                userName = TUIRoomEngine.getSelfInfo().userName
                avatarUrl = TUIRoomEngine.getSelfInfo().avatarUrl
            })
        }
    }

    /**
     * The view is held through deprecatedRef, and each get() may return null. If the view is gone,
     * no device is started, but observers are still notified of the acceptance.
     */
    override fun onGuestApplicationResponded(isAccepted: Boolean, guestUser: LiveUserInfo) {
        if (isAccepted) {
            dispatcher.logger.log(
                0,
                "onUserConnectionAccepted:${dispatcher.deprecatedRef.get()?.coGuestAutoOpenCamera}"
            )
            // The current front-or-back choice is read once from the shared device state, so the
            // camera reopens on the side last recorded there.
            val isFrontCamera = DeviceStore.shared().deviceState.isFrontCamera.value
            // Devices start before observers hear of the acceptance, so the start requests are
            // already issued when observers run. Both start calls pass null as their second
            // argument.
            if (dispatcher.deprecatedRef.get()?.coGuestAutoOpenCamera == true) {
                dispatcher.deprecatedRef.get()?.startCamera(isFrontCamera, null)
            }
            if (dispatcher.deprecatedRef.get()?.coGuestAutoOpenMicrophone == true) {
                dispatcher.deprecatedRef.get()?.startMicrophone(null)
            }
            dispatcher.notifyConnectionObservers { notifyUserConnectionAccepted(guestUser, it) }
        } else {
            dispatcher.logger.log(0, "onGuestApplicationResponded => onUserConnectionRejected")
            dispatcher.notifyConnectionObservers { notifyUserConnectionRejected(guestUser, it) }
        }
    }

    /**
     * Reasons other than TIMEOUT are ignored, so observers receive no event for them.
     */
    override fun onGuestApplicationNoResponse(reason: NoResponseReason) {
        if (reason == NoResponseReason.TIMEOUT) {
            dispatcher.logger.log(0, "onGuestApplicationNoResponse => onUserConnectionTimeout")
            dispatcher.notifyConnectionObservers { notifyUserConnectionTimeout(it) }
        }
    }
}
