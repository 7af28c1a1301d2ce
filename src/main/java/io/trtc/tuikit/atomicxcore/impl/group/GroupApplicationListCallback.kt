/*
 * Loads the group application list result into the store and retries the request after a short
 * delay when the SDK reports error code 6015. On success it publishes the unread count, converts
 * each SDK application into a GroupApplicationInfo with a composite ID, stores that list in the
 * repository and then notifies the handler. On 6015 it launches a GroupApplicationListFetcher that
 * waits and issues a new request with a fresh callback. The same retryCount object is passed
 * along, so the count keeps growing across attempts.
 */
package io.trtc.tuikit.atomicxcore.impl.group

import com.tencent.imsdk.v2.V2TIMGroupApplicationResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationHandledResult
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationHandledStatus
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationInfo
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationType
import kotlinx.coroutines.launch

class GroupApplicationListCallback(
    private val repository: GroupStoreImpl,
    private val handler: CompletionHandler?,
    private val retryCount: kotlin.jvm.internal.Ref.IntRef
) : V2TIMValueCallback<V2TIMGroupApplicationResult> {

    override fun onSuccess(result: V2TIMGroupApplicationResult?) {
        // A null result resets the unread count to 0 instead of keeping the previous value.
        repository.unreadCountFlow.value = result?.unreadCount ?: 0
        // If the result or its list is null, joinedGroupFlow keeps its old value, but the handler
        // below is still told the call succeeded.
        result?.groupApplicationList?.map { app ->
            // Unique id: groupID_applicationType_addTime_fromUser_toUser
            val id = buildString {
                append(app.groupID).append('_')
                append(app.applicationType).append('_')
                append(app.addTime).append('_')
                append(app.fromUser ?: "").append('_')
                append(app.toUser ?: "")
            }
            GroupApplicationInfo(
                applicationID           = id,
                groupID                 = app.groupID,
                fromUser                = app.fromUser,
                fromUserNickname        = app.fromUserNickName,
                fromUserAvatarURL       = app.fromUserFaceUrl,
                toUser                  = app.toUser,
                addTime                 = app.addTime,
                requestMsg              = app.requestMsg,
                handledMsg              = app.handledMsg,
                handledStatus           = GroupApplicationHandledStatus.parse(app.handleStatus),
                handledResult           = GroupApplicationHandledResult.parse(app.handleResult),
                type                    = GroupApplicationType.parse(app.applicationType),
                application             = app
            )
        }?.let { repository.joinedGroupFlow.value = it }
        handler?.onSuccess()
    }

    override fun onError(code: Int, desc: String?) {
        if (code == 6015) {
            val maxDelay = 50L
            // The delay is taken from the count before it is incremented. Count 0 gives 10 ms, 1
            // gives 15, 8 gives 50, and 9 would give 55 but is limited to 50.
            val delayTime = minOf(10 + 5 * (retryCount.element).toLong(), maxDelay)
            retryCount.element += 1
            // Retry with a delay growing by 5 ms per attempt, capped at 50 ms
            repository.scope.launch {
                GroupApplicationListFetcher(delayTime, repository, handler, retryCount).invoke()
            }
        } else {
            handler?.onFailure(code, desc ?: "Get group application list failed")
        }
    }
}
