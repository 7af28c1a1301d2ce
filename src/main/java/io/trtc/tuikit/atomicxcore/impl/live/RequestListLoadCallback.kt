/*
 * Loads pending seat requests into the owner's state. Each request is appended to the applicant
 * list and recorded under its user ID in received applications.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

internal class RequestListLoadCallback(
    private val owner: CoGuestStoreImpl,
) : TUIRoomDefine.RequestListCallback {

    override fun onSuccess(list: MutableList<TUIRoomDefine.Request>) {
        list.forEach { request ->
            val applicants = owner.applicantList.value.toMutableList()
            applicants.add(request.toLiveUserInfo())
            owner.applicantList.value = applicants
            owner.receivedApplications[request.userId] = request
        }
    }

    override fun onError(error: TUICommonDefine.Error, message: String) {}
}
