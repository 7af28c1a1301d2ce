/*
 * Relays cross-room connection events from the engine's connection manager observer to the
 * registered LiveCoreViewDefine.ConnectionObserver instances. Each override wraps one companion
 * helper in a lambda and passes it to dispatcher.notifyConnectionObservers, which calls it with an
 * observer as `it`. Some engine callbacks are narrowed on the way: a received request forwards
 * only the inviter. A user-list change is split into one rooms-updated event followed by one
 * exited event per user in the last list.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDefine

internal class CrossRoomConnectionListener(
    private val dispatcher: LiveCoreViewImpl
) : TUILiveConnectionManager.Observer() {

    /**
     * Each helper takes a nullable observer and is a no-op when it is null. The parameter types
     * follow the engine callbacks, so some users arrive non-null and others may be null.
     */
    companion object {
        internal fun notifyCrossRoomConnectionRequest(
            inviter: TUILiveConnectionManager.ConnectionUser?,
            observer: LiveCoreViewDefine.ConnectionObserver?
        ) {
            observer?.onCrossRoomConnectionRequest(inviter)
        }

        internal fun notifyCrossRoomConnectionCancelled(
            inviter: TUILiveConnectionManager.ConnectionUser?,
            observer: LiveCoreViewDefine.ConnectionObserver?
        ) {
            observer?.onCrossRoomConnectionCancelled(inviter)
        }

        /**
         * Timeout is the only helper that forwards both parties. The inviter is non-null, while
         * the invitee may be null.
         */
        internal fun notifyCrossRoomConnectionTimeout(
            inviter: TUILiveConnectionManager.ConnectionUser,
            invitee: TUILiveConnectionManager.ConnectionUser?,
            observer: LiveCoreViewDefine.ConnectionObserver?
        ) {
            observer?.onCrossRoomConnectionTimeout(inviter, invitee)
        }

        internal fun notifyCrossRoomConnectionRejected(
            invitee: TUILiveConnectionManager.ConnectionUser,
            observer: LiveCoreViewDefine.ConnectionObserver?
        ) {
            observer?.onCrossRoomConnectionRejected(invitee)
        }

        internal fun notifyCrossRoomConnectionAccepted(
            invitee: TUILiveConnectionManager.ConnectionUser,
            observer: LiveCoreViewDefine.ConnectionObserver?
        ) {
            observer?.onCrossRoomConnectionAccepted(invitee)
        }

        internal fun notifyCrossRoomConnectionExited(
            invitee: TUILiveConnectionManager.ConnectionUser,
            observer: LiveCoreViewDefine.ConnectionObserver?
        ) {
            observer?.onCrossRoomConnectionExited(invitee)
        }

        /**
         * The list is forwarded as is and may be null; observers receive it under the name of
         * connected rooms.
         */
        internal fun notifyConnectedRoomsUpdated(
            roomInfos: List<TUILiveConnectionManager.ConnectionUser>?,
            observer: LiveCoreViewDefine.ConnectionObserver?
        ) {
            observer?.onConnectedRoomsUpdated(roomInfos)
        }
    }

    /**
     * The invitee list and room id are not passed on; observers see only the inviter, who may be
     * null.
     */
    override fun onConnectionRequestReceived(
        inviter: TUILiveConnectionManager.ConnectionUser?,
        invitee: MutableList<TUILiveConnectionManager.ConnectionUser>?,
        roomId: String?
    ) {
        dispatcher.notifyConnectionObservers { notifyCrossRoomConnectionRequest(inviter, it) }
    }

    override fun onConnectionRequestCancelled(
        inviter: TUILiveConnectionManager.ConnectionUser?
    ) {
        dispatcher.notifyConnectionObservers { notifyCrossRoomConnectionCancelled(inviter, it) }
    }

    /**
     * Reject, accept and exit helpers take a non-null user because the engine callbacks declare it
     * non-null.
     */
    override fun onConnectionRequestReject(
        invitee: TUILiveConnectionManager.ConnectionUser
    ) {
        dispatcher.notifyConnectionObservers { notifyCrossRoomConnectionRejected(invitee, it) }
    }

    override fun onConnectionRequestAccept(
        invitee: TUILiveConnectionManager.ConnectionUser
    ) {
        dispatcher.notifyConnectionObservers { notifyCrossRoomConnectionAccepted(invitee, it) }
    }

    override fun onConnectionRequestTimeout(
        inviter: TUILiveConnectionManager.ConnectionUser,
        invitee: TUILiveConnectionManager.ConnectionUser?
    ) {
        dispatcher.notifyConnectionObservers { notifyCrossRoomConnectionTimeout(inviter, invitee, it) }
    }

    /**
     * The guest room list is not forwarded; only the host rooms and the trailing user list produce
     * observer events.
     */
    override fun onConnectionUserListChanged(
        hostRoomInfos: List<TUILiveConnectionManager.ConnectionUser>?,
        guestRoomInfos: List<TUILiveConnectionManager.ConnectionUser>?,
        userList: List<TUILiveConnectionManager.ConnectionUser>?
    ) {
        // The rooms update reaches all observers before any exit event is sent. A null userList
        // yields only this update. With two users in userList, the dispatcher runs two more
        // passes, one exited event per user.
        dispatcher.notifyConnectionObservers { notifyConnectedRoomsUpdated(hostRoomInfos, it) }
        // Every user in the last list has left the connection
        userList?.forEach { user ->
            dispatcher.notifyConnectionObservers { notifyCrossRoomConnectionExited(user, it) }
        }
    }
}
