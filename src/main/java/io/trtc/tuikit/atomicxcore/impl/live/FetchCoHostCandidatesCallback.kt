/*
 * Handles the reply to a co-host candidate page query and merges the returned rooms into the
 * store's candidate list. An empty liveId replaces the whole list with the fetched page, while a
 * non-empty one appends only rooms not already listed, matched by room id. On success the result's
 * cursor is written to hostLiveId before the handler is notified; on failure the list is left
 * untouched and the error is only logged and forwarded.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import kotlinx.coroutines.flow.update

internal class FetchCoHostCandidatesCallback(
    private val store: CoHostStoreImpl,
    private val liveId: String,
    private val completionHandler: CompletionHandler?
) : TUILiveListManager.LiveInfoListCallback {

    override fun onSuccess(result: TUILiveListManager.LiveInfoListResult) {
        store.logger.log(0, "getCoHostCandidates onSuccess")
        val liveInfoList = result.liveInfoList
        val cursor = result.cursor

        // Every field is read with a non-null assertion, so a page holding a null entry or a
        // missing owner or room field throws instead of being skipped.
        if (liveId.isEmpty()) {
            store.candidates.update { _ ->
                liveInfoList!!.map { liveInfo ->
                    SeatUserInfo(
                        userID = liveInfo!!.ownerId!!,
                        userName = liveInfo.ownerName!!,
                        avatarURL = liveInfo.ownerAvatarUrl!!,
                        liveID = liveInfo.roomId!!
                    )
                }
            }
        } else {
            // An empty page leaves the current candidate list as it is.
            if (liveInfoList!!.isNotEmpty()) {
                val existingIds = store.candidates.value
                    .map { it.liveID }
                    .toSet()

                // For example, existing {A, B} gives filtered {A, B}, so incoming A, B, C keeps only C.
                val filteredIds = existingIds

                // Only keep rooms whose ids are not in the filtered set
                val incrementalData = liveInfoList.filter { liveInfo ->
                    !filteredIds.contains(liveInfo.roomId)
                }

                if (incrementalData.isNotEmpty()) {
                    val newCandidates = incrementalData.map { liveInfo ->
                        SeatUserInfo(
                            userID = liveInfo.ownerId!!,
                            userName = liveInfo.ownerName!!,
                            avatarURL = liveInfo.ownerAvatarUrl!!,
                            liveID = liveInfo.roomId!!
                        )
                    }

                    // Existing candidates keep their order and the new rooms follow them.
                    store.candidates.update { current ->
                        current + newCandidates
                    }
                }
            }
        }

        // Asserted non-null, so a reply without a cursor throws before the completion handler
        // runs.
        store.hostLiveId.value = cursor!!
        completionHandler?.onSuccess()
    }

    override fun onError(error: TUICommonDefine.Error, message: String) {
        val errorMsg = "getCoHostCandidates onError: $error, $message"
        store.logger.log(2, errorMsg)
        completionHandler?.onFailure(error.value, message)
    }
}
