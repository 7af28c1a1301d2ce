/*
 * Loads a page of messages on each side of an anchor, given as a message or a sequence number, by
 * running an older and a newer history query at once and merging them into one oldest-first list.
 * Each async block stores its raw page in a shared local variable, and both are awaited before
 * anything reads those variables. An error is reported only when both sides fail. Otherwise,
 * whatever succeeded is merged, converted to MessageInfo and handed on the main dispatcher to
 * applyLatestMessages, along with the raw pages.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchOption
import io.trtc.tuikit.atomicxcore.api.message.MessageFilterType
import io.trtc.tuikit.atomicxcore.impl.common.ImMessageConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.bidirectionalMessageFetch(
    repository: MessageListStoreImpl,
    option: MessageFetchOption,
    callback: CompletionHandler
) {
    // 并发获取两侧消息，使用 var 存储结果
    var olderMessages: List<V2TIMMessage> = emptyList()
    var newerMessages: List<V2TIMMessage> = emptyList()
    
    // 构建消息类型列表
    val messageTypeList = mutableListOf<Int>().apply {
        if (option.filterType.contains(MessageFilterType.Image)) {
            add(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE)
        }
        if (option.filterType.contains(MessageFilterType.Video)) {
            add(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO)
        }
    }
    
    val olderOption = V2TIMMessageListGetOption().apply {
        // The conversation prefix picks the target: "group_42" sets groupID "42" and leaves userID
        // null, "c2c_bob" sets userID "bob", and any other prefix leaves both null.
        groupID = repository.conversationID.takeIf { it.startsWith("group_") }?.removePrefix("group_")
        userID = repository.conversationID.takeIf { it.startsWith("c2c_") }?.removePrefix("c2c_")
        count = option.pageCount
        val rawMessage = option.message?.rawMessage
        // An anchor message takes precedence, and messageSeq is used only when there is no raw
        // message.
        if (rawMessage != null) {
            lastMsg = rawMessage
        } else {
            lastMsgSeq = option.messageSeq
        }
        setMessageTypeList(messageTypeList)
        // With an Image or Video filter, the query reads local storage; with no filter, it goes to
        // the cloud.
        getType = if (messageTypeList.isNotEmpty()) {
            V2TIMMessageListGetOption.V2TIM_GET_LOCAL_OLDER_MSG
        } else {
            V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG
        }
    }
    
    // 使用 async 实现并发请求
    val olderDeferred = async {
        // runCatching turns an exception from the suspended query into a failed Result, so
        // awaiting this side does not throw and the other side can still be merged.
        runCatching {
            // 使用 suspendCancellableCoroutine 包装回调为挂起函数
            val messages = suspendCancellableCoroutine<List<V2TIMMessage>> { continuation ->
                V2TIMManager.getMessageManager().getHistoryMessageList(
                    olderOption,
                    MessageListCallback(continuation)
                )
            }
            // Written inside the coroutine and read only after the await below; on failure it
            // stays the empty list set above.
            olderMessages = messages.toList()
            messages
        }
    }
    
    // Same target, count, anchor and filter as the older query, so both pages start from one
    // point; only the direction differs.
    val newerOption = V2TIMMessageListGetOption().apply {
        groupID = repository.conversationID.takeIf { it.startsWith("group_") }?.removePrefix("group_")
        userID = repository.conversationID.takeIf { it.startsWith("c2c_") }?.removePrefix("c2c_")
        count = option.pageCount
        val rawMessage = option.message?.rawMessage
        if (rawMessage != null) {
            lastMsg = rawMessage
        } else {
            lastMsgSeq = option.messageSeq
        }
        setMessageTypeList(messageTypeList)
        getType = if (messageTypeList.isNotEmpty()) {
            V2TIMMessageListGetOption.V2TIM_GET_LOCAL_NEWER_MSG
        } else {
            V2TIMMessageListGetOption.V2TIM_GET_CLOUD_NEWER_MSG
        }
    }
    
    val newerDeferred = async {
        runCatching {
            val messages = suspendCancellableCoroutine<List<V2TIMMessage>> { continuation ->
                V2TIMManager.getMessageManager().getHistoryMessageList(
                    newerOption,
                    MessageListCallback(continuation)
                )
            }
            newerMessages = messages.toList()
            messages
        }
    }
    
    // 等待两个请求完成
    val olderResult = olderDeferred.await()
    // Both sides are awaited before any check, so a failed older page never stops the newer one
    // from being used.
    val newerResult = newerDeferred.await()
    
    // 检查两个请求是否都失败
    if (olderResult.isFailure && newerResult.isFailure) {
        val olderError = olderResult.exceptionOrNull()
        val newerError = newerResult.exceptionOrNull()
        val errorMessage = StringBuilder().apply {
            append("Failed to fetch messages from both sides. ")
            append("Older error: ${olderError?.message ?: "Unknown"}, ")
            append("Newer error: ${newerError?.message ?: "Unknown"}")
        }.toString()
        
        // Both underlying messages go into the text, with "Unknown" when an exception has no
        // message.
        callback.onFailure(6005, errorMessage)
        return
    }
    
    // 合并消息列表：olderMessages + messageOption + newerMessages
    val mergedMessages = mutableListOf<V2TIMMessage>().apply {
        // 添加 older 消息（如果成功）; the SDK gives an older page newest first, so it is turned
        // oldest first and ends with the anchor when the anchor is a sequence number.
        if (olderResult.isSuccess) {
            addAll(olderMessages.reversed())
        }
        
        // 添加 messageOption 的消息（如果存在）
        val messageOption = option.message?.rawMessage
        // Without an anchor message, the last older message (the anchor, which both sides return
        // for a sequence number) is dropped. For example, older [a,b,c] and newer [c,d] give
        // [a,b,c,d]. Nothing is dropped when the older list is empty.
        if (messageOption != null) {
            // An explicit anchor message sits between the two pages.
            add(messageOption)
        } else if (isNotEmpty()) {
            // 如果 messageOption 为空，排除列表的最后一条
            removeAt(lastIndex)
        }
        
        // 添加 newer 消息（如果成功）
        if (newerResult.isSuccess) {
            // The newer page is appended in the order the SDK returns it.
            addAll(newerMessages)
        }
    }
    
    // 将合并后的消息转换为 MessageInfo 列表
    val mergedMessageInfos = mergedMessages.map { ImMessageConverter.toMessageInfo(it) }
    
    // Runs on the main dispatcher and passes a fresh ArrayList of the merged infos.
    withContext(Dispatchers.Main) {
        applyLatestMessages(repository, olderMessages, option, newerMessages, ArrayList(mergedMessageInfos), callback)
    }
}
