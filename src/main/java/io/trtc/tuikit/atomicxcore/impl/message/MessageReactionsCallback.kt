/*
 * Merges fetched reaction results into the store's message list by message ID, then reports
 * success; SDK errors go straight to the handler with an empty string for a null description.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMMessageReactionResult
import com.tencent.imsdk.v2.V2TIMValueCallback

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageReaction

internal class MessageReactionsCallback(
    val handler: CompletionHandler?,
    val store: MessageListStoreImpl,
) : V2TIMValueCallback<MutableList<V2TIMMessageReactionResult>> {
    override fun onSuccess(results: MutableList<V2TIMMessageReactionResult>?) {
        // A null result leaves the list as it is but still reports success below.
        if (results != null) {
            val current = store.messageListFlow
            // Rebuild the list and retry until it is swapped in without a concurrent change
            while (true) {
                val value = current.value
                val updated = ArrayList<MessageInfo>(value.size)
                for (msg in value) {
                    val msgId = msg.msgID
                    // Linear search for each message, so cost grows with messages times results;
                    // the first result with a matching ID wins.
                    val match = results.find { it.messageID == msgId }
                    // Messages with no result, or a result without a reaction list, keep their
                    // current reactions; for example results for m1 only on [m1, m2] update just
                    // m1.
                    if (match != null && match.reactionList != null) {
                        val reactions = match.reactionList.map { reaction ->
                            MessageReaction(reactionID = reaction.reactionID ?: "").apply {
                                totalUserCount = reaction.totalUserCount
                                reactedByMyself = reaction.reactedByMyself
                                partialUserList = reaction.partialUserList?.map { userInfo ->
                                    UserProfile(
                                        userID = userInfo.userID ?: "",
                                        nickname = userInfo.nickName,
                                        avatarURL = userInfo.faceUrl,
                                    ).apply { birthday = userInfo.birthday }
                                } ?: emptyList()
                            }
                        }
                        updated.add(msg.copy(reactionList = reactions))
                    } else {
                        updated.add(msg)
                    }
                }
                if (current.compareAndSet(value, updated)) break
            }
        }
        // Runs only after the swap has succeeded, so the handler sees the updated list.
        handler?.onSuccess()
    }

    override fun onError(p0: Int, p1: String?) {
        handler?.onFailure(p0, p1 ?: "")
    }
}
