/*
 * Keeps a room's pending device requests in plain maps keyed by user and device, and mirrors
 * applications and invitations into two state flows that observers read. addApplication records a
 * request under its sender and appends the request's info to the applications flow. The remove
 * methods drop one device from a user's entry and delete the entry once it is empty. For
 * applications and invitations they also filter the matching info out of the flow.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.device.DeviceType
import io.trtc.tuikit.atomicxcore.api.room.DeviceRequestInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class DeviceRequestStore(
    val pendingDeviceApplications: MutableStateFlow<List<DeviceRequestInfo>>,
    val pendingDeviceInvitations: MutableStateFlow<List<DeviceRequestInfo>>
) {
    /**
     * Holds at most one request per device; the callback bound to that device removes it when the
     * request settles.
     */
    val requestsByDevice = mutableMapOf<DeviceType, TUIRoomDefine.Request>()
    val applicationsByUser = mutableMapOf<String, UserDeviceRequests>()
    val invitationsByUser = mutableMapOf<String, UserDeviceRequests>()
    val requestsByUser = mutableMapOf<String, UserDeviceRequests>()

    fun addApplication(device: DeviceType, request: TUIRoomDefine.Request) {
        val userID = request.fromUser.userId
        // A user with no entry starts from an empty map; a second application for the same device
        // replaces the first in the map, while the flow gets a second info appended.
        val existing = applicationsByUser[userID] ?: UserDeviceRequests(userID, emptyMap())
        val updatedRequests = existing.deviceRequests.toMutableMap()
        updatedRequests[device] = request
        applicationsByUser[userID] = UserDeviceRequests(existing.userId, updatedRequests)

        val confirmEvent = request.toDeviceRequestInfo()
        pendingDeviceApplications.update { it + confirmEvent }
    }

    fun removeApplication(device: DeviceType, userID: String) {
        val existing = applicationsByUser[userID] ?: return
        val updatedRequests = existing.deviceRequests.toMutableMap()
        updatedRequests.remove(device)

        if (updatedRequests.isEmpty()) {
            applicationsByUser.remove(userID)
        } else {
            applicationsByUser[userID] = UserDeviceRequests(existing.userId, updatedRequests)
        }

        // Drops only this user's pending applications for this device.
        pendingDeviceApplications.value =
            pendingDeviceApplications.value.filterNot { info -> info.senderUserID == userID && info.device == device }
    }

    fun removeInvitation(userID: String, device: DeviceType) {
        val existing = invitationsByUser[userID] ?: return
        val updatedRequests = existing.deviceRequests.toMutableMap()
        updatedRequests.remove(device)

        if (updatedRequests.isEmpty()) {
            invitationsByUser.remove(userID)
        } else {
            invitationsByUser[userID] = UserDeviceRequests(existing.userId, updatedRequests)
        }

        // Drops only the pending invitation that matches this user's request for this device.
        val removedInfo = existing.deviceRequests[device]?.toDeviceRequestInfo()
        pendingDeviceInvitations.value =
            pendingDeviceInvitations.value.filterNot { info -> info == removedInfo }
    }

    fun getInvitation(userID: String, device: DeviceType): TUIRoomDefine.Request? {
        return invitationsByUser[userID]?.deviceRequests?.get(device)
    }

    fun removeRequest(userID: String, device: DeviceType) {
        val existing = requestsByUser[userID] ?: return
        val updatedRequests = existing.deviceRequests.toMutableMap()
        updatedRequests.remove(device)

        if (updatedRequests.isEmpty()) {
            requestsByUser.remove(userID)
        } else {
            requestsByUser[userID] = UserDeviceRequests(existing.userId, updatedRequests)
        }
    }
}
