/*
 * Turns a friend-info query result into CallParticipantInfo entries and hands them to the wrapped
 * ParticipantProfileCallback. Errors are passed on unchanged.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo

internal class FriendInfoCallback(private val callback: ParticipantProfileCallback) : V2TIMValueCallback<Any?> {
    override fun onError(errCode: Int, errMsg: String?) {
        callback.onError(errCode, errMsg)
    }

    override fun onSuccess(value: Any?) {
        val friendInfoList = value as List<*>
        // An empty result returns here, so neither the success nor the error method of the wrapped
        // callback is called.
        if (friendInfoList.isEmpty()) return
        val callParticipantInfoList = ArrayList<CallParticipantInfo>()
        for (i in friendInfoList.indices) {
            val v2TIMFriendInfoResult = friendInfoList[i] as V2TIMFriendInfoResult
            // friendInfo may be null, and then every field falls back to an empty string. The
            // output list therefore has one entry per result item, in the same order.
            val v2TIMFriendInfo = v2TIMFriendInfoResult.friendInfo
            callParticipantInfoList.add(
                CallParticipantInfo(
                    id = v2TIMFriendInfo?.userID ?: "",
                    remark = v2TIMFriendInfo?.friendRemark ?: "",
                    name = v2TIMFriendInfo?.userProfile?.nickName ?: "",
                    avatarUrl = v2TIMFriendInfo?.userProfile?.faceUrl ?: ""
                )
            )
        }
        callback.onSuccess(callParticipantInfoList)
    }
}
