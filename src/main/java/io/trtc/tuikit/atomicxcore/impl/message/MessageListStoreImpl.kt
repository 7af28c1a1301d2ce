/*
 * Keeps the message list of one conversation, loaded either as history pages or as the inner
 * messages of a merged-forward message, and exposes it through state flows plus an event flow.
 * Fetch calls reset the list and query the IM SDK message manager, passing this store to callback
 * objects that receive the results. Follow-up page fetches reuse the last fetch option, anchored
 * on the oldest or newest listed message. Media downloads resolve a local path, reuse a file that
 * already exists, and otherwise start an SDK download. The constructor registers for send, delete,
 * recall, clear and similar events, so the list can also change from outside any fetch.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMergerElem
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.message.MergedForwardInfo
import io.trtc.tuikit.atomicxcore.api.message.MergedMessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageBody
import io.trtc.tuikit.atomicxcore.api.message.MessageEvent
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchDirection
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchOption
import io.trtc.tuikit.atomicxcore.api.message.MessageFilterType
import io.trtc.tuikit.atomicxcore.api.message.MessageForwardOption
import io.trtc.tuikit.atomicxcore.api.message.MessageForwardType
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageInputStore
import io.trtc.tuikit.atomicxcore.api.message.MessageListState
import io.trtc.tuikit.atomicxcore.api.message.MessageListStore
import io.trtc.tuikit.atomicxcore.api.message.MessageListType
import io.trtc.tuikit.atomicxcore.api.message.MessageMediaFileType
import io.trtc.tuikit.atomicxcore.api.message.MessageStatus
import io.trtc.tuikit.atomicxcore.api.message.MessageType
import io.trtc.tuikit.atomicxcore.impl.common.AdvancedMsgListenerAdapter
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics
import io.trtc.tuikit.atomicxcore.impl.common.CompletionCallback
import io.trtc.tuikit.atomicxcore.impl.common.DataReport
import io.trtc.tuikit.atomicxcore.impl.common.ImMessageConverter
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Both constructor values are fixed for the life of the store: the conversation ID chooses which
 * chat is read, and the list type chooses between paging history and unpacking a merged message.
 */
class MessageListStoreImpl(
    override val conversationID: String,
    override val messageListType: MessageListType
) : MessageListStore(conversationID, messageListType) {
    companion object {
        const val INITIAL_ZERO = 0
    }

    /**
     * Used only by dispatchEvent, so event emission runs on the main dispatcher; SupervisorJob
     * keeps one failed emission from cancelling the others.
     */
    private val mainScope = CoroutineScope(
        Dispatchers.Main + SupervisorJob()
    )
    /**
     * Runs bidirectional fetches and forward sends off the main thread; with SupervisorJob, one
     * failing forward send does not cancel its sibling sends.
     */
    private val ioScope = CoroutineScope(
        Dispatchers.IO + SupervisorJob()
    )

    /**
     * Backing list for messageListState. Each update in this class builds a copied list and
     * assigns it back, because a StateFlow only emits when its value is replaced by one that is
     * not equal.
     */
    internal val messageListFlow = MutableStateFlow<List<MessageInfo>>(emptyList())
    /**
     * fetchMessageList resets both flags to false, and fetchMoreMessageList refuses any direction
     * whose flag is false.
     */
    internal val hasMoreOlderFlow = MutableStateFlow(false)
    internal val hasMoreNewerFlow = MutableStateFlow(false)

    /**
     * With no replay and no extra buffer, emit waits until every current subscriber has taken the
     * event, and an event emitted while nobody collects is dropped.
     */
    internal val mutableEventFlow = MutableSharedFlow<MessageEvent>(
        replay = 0,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    override val messageEventFlow: SharedFlow<MessageEvent> = mutableEventFlow.asSharedFlow()

    /**
     * Read-only views of the three flows, so callers can observe the state but cannot assign it.
     */
    override val messageListState: MessageListState = MessageListState(
        messageList = messageListFlow.asStateFlow(),
        hasMoreOlderMessage = hasMoreOlderFlow.asStateFlow(),
        hasMoreNewerMessage = hasMoreNewerFlow.asStateFlow()
    )

    /**
     * Holds the option from the latest fetchMessageList; fetchMoreMessageList copies it and
     * changes only the direction and the anchor message, so page size and filters carry over.
     */
    private var lastFetchOption: MessageFetchOption? = null

    /**
     * Wrapped by the SDK listener adapter that init registers.
     */
    @Volatile
    private var advancedMsgCallback = HistoryMessageListener(this)

    /**
     * A single holder registered in init under every dispatcher event name.
     */
    @Volatile
    private var sendStatusListener = RepositoryHolder(this)

    /**
     * Subscribes before any fetch, so that send progress, deletions, recalls, pins, translations
     * and history clears that reach the dispatcher or the SDK can update this store.
     */
    init {
        val advancedMsgListener = AdvancedMsgListenerAdapter(advancedMsgCallback)
        MessageEventDispatcher.addObserver("onMessageSendBegin", sendStatusListener)
        MessageEventDispatcher.addObserver("onMessageSendProgress", sendStatusListener)
        MessageEventDispatcher.addObserver("onMessageSendSuccess", sendStatusListener)
        MessageEventDispatcher.addObserver("onMessageSendFailed", sendStatusListener)
        MessageEventDispatcher.addObserver("onMessageDeleted", sendStatusListener)
        MessageEventDispatcher.addObserver("onMessageRecalled", sendStatusListener)
        MessageEventDispatcher.addObserver("onChatHistoryMessageCleared", sendStatusListener)
        MessageEventDispatcher.addObserver("onMessagePinned", sendStatusListener)
        MessageEventDispatcher.addObserver("onMessageTranslated", sendStatusListener)
        MessageEventDispatcher.addObserver("onVoiceConvertedToText", sendStatusListener)
        MessageEventDispatcher.addObserver("onConversationHistoryMessageCleared", sendStatusListener)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener)
    }

    /**
     * Starts a fresh load. It records the option and clears the list and both has-more flags, then
     * picks a path by list type. For HISTORY, OLDER and NEWER load one page, and any other
     * direction runs bidirectionalMessageFetch on the IO scope. For MERGED, it downloads the inner
     * messages of option.message.
     */
    override fun fetchMessageList(option: MessageFetchOption, completion: CompletionHandler?) {
        DataReport.reportAtomicMetrics(AtomicMetrics.MESSAGE_LIST)
        lastFetchOption = option
        // Because the list is cleared before the request, a failed fetch leaves an empty list
        // rather than the previous page.
        messageListFlow.value = emptyList()
        hasMoreOlderFlow.value = false
        hasMoreNewerFlow.value = false

        // The invalid-input paths in the MERGED branch call completion directly, not through this
        // holder.
        val callbackHolder = CompletionHolder(completion)

        when (messageListType) {
            MessageListType.HISTORY -> {
                when (option.direction) {
                    MessageFetchDirection.OLDER,
                    MessageFetchDirection.NEWER -> {
                        fetchHistoryPage(option, isMore = false, callbackHolder)
                    }

                    else -> {
                        // bidirectionalMessageFetch receives the store itself together with the
                        // option and the holder.
                        ioScope.launch {
                            bidirectionalMessageFetch(this@MessageListStoreImpl, option, callbackHolder)
                        }
                    }
                }
            }

            MessageListType.MERGED -> {
                // Only the wrapped SDK message is used. A missing message, a non-merger element
                // type or a null merger element all fail with code -1, and nothing is loaded.
                val mergedMessage = option.message?.rawMessage
                // 10 is the merger element type
                if (mergedMessage != null && mergedMessage.elemType == 10) {
                    val mergerElem: V2TIMMergerElem? = mergedMessage.mergerElem
                    if (mergerElem != null) {
                        mergerElem.downloadMergerMessage(
                            FetchMessagesCallback(callbackHolder, this, option)
                        )
                    } else {
                        completion?.onFailure(-1, "Invalid merged message")
                    }
                } else {
                    completion?.onFailure(-1, "Invalid merged message")
                }
            }

            else -> {}
        }
    }

    /**
     * Loads the next page in one direction and requires a prior fetchMessageList. OLDER anchors on
     * the first listed entry that has an SDK message, and NEWER on the last. Any other direction
     * keeps the stored anchor unchanged. For example, with the list [a, b, c] and OLDER, the
     * copied option carries a as its message.
     */
    override fun fetchMoreMessageList(direction: MessageFetchDirection, completion: CompletionHandler?) {
        val current = lastFetchOption
        if (current == null) {
            completion?.onFailure(6017, "Please call fetchMessagesInternal first")
            return
        }
        // Declared as var because the OLDER and NEWER branches replace it with an anchored copy.
        var option = current.copy(direction = direction)
        when (direction) {
            MessageFetchDirection.OLDER -> {
                if (!hasMoreOlderFlow.value) {
                    completion?.onFailure(6017, "No more older message")
                    return
                }
                // Entries without rawMessage cannot be given to the SDK as lastMsg, so they are
                // skipped. If none are left, the call fails as if no older messages existed.
                val refMessage = messageListFlow.value.firstOrNull { it.rawMessage != null }
                option = if (refMessage != null) {
                    option.copy(message = refMessage)
                } else {
                    completion?.onFailure(6017, "No more older message")
                    return
                }
            }

            MessageFetchDirection.NEWER -> {
                if (!hasMoreNewerFlow.value) {
                    completion?.onFailure(6017, "No more newer message")
                    return
                }
                val refMessage = messageListFlow.value.lastOrNull { it.rawMessage != null }
                option = if (refMessage != null) {
                    option.copy(message = refMessage)
                } else {
                    completion?.onFailure(6017, "No more newer message")
                    return
                }
            }

            else -> {}
        }
        // Passes isMore = true and the raw completion, whereas the first fetch wraps its
        // completion in a holder.
        fetchHistoryPage(option, isMore = true, completion)
    }

    /**
     * Collects the SDK messages in input order and asks the message manager for their reactions,
     * capping the users listed per reaction. The call fails before any request if the list is
     * empty or any entry lacks rawMessage.
     */
    override fun fetchMessageReactions(
        messageList: List<MessageInfo>,
        maxUserCountPerReaction: Int,
        completion: CompletionHandler?
    ) {
        if (messageList.isEmpty()) {
            completion?.onFailure(6017, "messageList cannot be empty")
            return
        }
        val v2Messages = ArrayList<V2TIMMessage>()
        for (msgInfo in messageList) {
            val v2Message = msgInfo.rawMessage
            if (v2Message == null) {
                completion?.onFailure(6017, "MessageInfo.rawMessage cannot be nil")
                return
            }
            v2Messages.add(v2Message)
        }

        V2TIMManager.getMessageManager().getMessageReactions(
            v2Messages,
            maxUserCountPerReaction,
            MessageReactionsCallback(completion, this)
        )
    }

    /**
     * Validation is all-or-nothing: the first entry missing rawMessage or msgID fails the call,
     * and nothing is deleted. The ID list stays aligned index for index with v2Messages and is
     * handed to the delete callback.
     */
    override fun deleteMessages(messageList: List<MessageInfo>, completion: CompletionHandler?) {
        if (messageList.isEmpty()) {
            completion?.onFailure(6017, "messageList cannot be empty")
            return
        }

        val v2Messages = ArrayList<V2TIMMessage>()
        val messageIDs = ArrayList<String>()
        for (msgInfo in messageList) {
            val v2Message = msgInfo.rawMessage
            if (v2Message == null) {
                completion?.onFailure(6017, "MessageInfo.rawMessage cannot be null")
                return
            }
            val msgID = msgInfo.msgID
            // An empty ID is rejected the same way as a null one.
            if (msgID.isNullOrEmpty()) {
                completion?.onFailure(6017, "MessageInfo.msgID cannot be null")
                return
            }
            v2Messages.add(v2Message)
            messageIDs.add(msgID)
        }
        V2TIMManager.getMessageManager().deleteMessages(v2Messages, DeleteMessageListCallback(messageIDs, completion))
    }

    /**
     * Uses the same validation as deleteMessages, except that msgID is not checked; the SDK result
     * goes straight to the CompletionCallback wrapper.
     */
    override fun sendMessageReadReceipts(messageList: List<MessageInfo>, completion: CompletionHandler?) {
        if (messageList.isEmpty()) {
            completion?.onFailure(6017, "messageList cannot be empty")
            return
        }

        val v2Messages = ArrayList<V2TIMMessage>()
        for (msgInfo in messageList) {
            val v2Message = msgInfo.rawMessage
            if (v2Message == null) {
                completion?.onFailure(6017, "MessageInfo.rawMessage cannot be null")
                return
            }
            v2Messages.add(v2Message)
        }
        V2TIMManager.getMessageManager().sendMessageReadReceipts(
            v2Messages,
            CompletionCallback(completion)
        )
    }

    /**
     * Each media branch follows the same order. It resolves a local path from the body's stored
     * path, the SDK element's UUID and a suffix argument. If resolveMediaPath reports through its
     * trailing lambda that the file exists, it patches the listed message and succeeds at once.
     * Otherwise it starts the SDK download into that path with a callback specific to the resource
     * type.
     */
    override fun downloadMessageResource(
        message: MessageInfo,
        resourceType: MessageMediaFileType,
        completion: CompletionHandler?
    ) {
        // Without the SDK message there is no element to download from, so the call fails with
        // 6017.
        val rawMessage = message.rawMessage
        if (rawMessage == null) {
            completion?.onFailure(
                6017,
                "Message not found for operation"
            )
            return
        }
        when (resourceType) {
            MessageMediaFileType.VIDEO,
            MessageMediaFileType.VIDEO_SNAPSHOT -> {
                // Flipped by the trailing lambda when resolveMediaPath finds the file, and read
                // right after that call returns.
                var fileExists = false
                // Snapshot and video both pass VIDEO as the message type, but they differ in
                // stored path, UUID and suffix argument.
                val downloadPath = ImMessageConverter.resolveMediaPath(
                    messageType = MessageType.VIDEO,
                    path = if (resourceType == MessageMediaFileType.VIDEO_SNAPSHOT) {
                        message.messageBody?.videoSnapshotPath
                    } else {
                        message.messageBody?.videoPath
                    },
                    uuid = if (resourceType == MessageMediaFileType.VIDEO_SNAPSHOT) {
                        rawMessage.videoElem?.snapshotUUID
                    } else {
                        rawMessage.videoElem?.videoUUID
                    },
                    suffix = if (resourceType == MessageMediaFileType.VIDEO_SNAPSHOT) null else ""
                ) { fileExists = true }
                // Patching through updateMessageBody also sets progress to 100 on the listed copy
                // of the message.
                if (fileExists) {
                    updateMessageBody(message) {
                        if (resourceType == MessageMediaFileType.VIDEO_SNAPSHOT) {
                            it.copy(videoSnapshotPath = downloadPath)
                        } else {
                            it.copy(videoPath = downloadPath)
                        }
                    }
                    completion?.onSuccess()
                    return
                }
                // The download callback is given this store, the message, the completion and the
                // resolved path.
                if (resourceType == MessageMediaFileType.VIDEO_SNAPSHOT) {
                    rawMessage.videoElem?.downloadSnapshot(
                        downloadPath,
                        VideoSnapshotDownloadCallback(this, message, completion, downloadPath)
                    )
                } else {
                    rawMessage.videoElem?.downloadVideo(
                        downloadPath,
                        VideoDownloadCallback(this, message, completion, downloadPath)
                    )
                }
            }

            // Sound uses the sound element's UUID with the suffix amr, and an existing file is
            // written to soundPath.
            MessageMediaFileType.SOUND -> {
                var fileExists = false
                val downloadPath = ImMessageConverter.resolveMediaPath(
                    MessageType.SOUND,
                    message.messageBody?.soundPath,
                    rawMessage.soundElem?.uuid,
                    "amr"
                ) { fileExists = true }
                if (fileExists) {
                    updateMessageBody(message) { it.copy(soundPath = downloadPath) }
                    completion?.onSuccess()
                    return
                }
                rawMessage.soundElem?.downloadSound(
                    downloadPath,
                    SoundDownloadCallback(this, message, completion, downloadPath)
                )
            }

            // Files pass the element's file name as the suffix argument, and an existing file is
            // written to filePath.
            MessageMediaFileType.FILE -> {
                var fileExists = false
                val downloadPath = ImMessageConverter.resolveMediaPath(
                    MessageType.FILE,
                    message.messageBody?.filePath,
                    rawMessage.fileElem?.uuid,
                    rawMessage.fileElem?.fileName
                ) { fileExists = true }
                if (fileExists) {
                    updateMessageBody(message) { it.copy(filePath = downloadPath) }
                    completion?.onSuccess()
                    return
                }
                rawMessage.fileElem?.downloadFile(
                    downloadPath,
                    FileDownloadCallback(this, message, completion, downloadPath)
                )
            }

            // Maps the three image sizes to the SDK's thumb, large and original constants. The
            // first image entry of that type supplies the UUID and the download, and the method
            // returns if no entry matches.
            MessageMediaFileType.THUMB_IMAGE,
            MessageMediaFileType.LARGE_IMAGE,
            MessageMediaFileType.ORIGINAL_IMAGE -> {
                val imageType = when (resourceType) {
                    MessageMediaFileType.THUMB_IMAGE -> V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB
                    MessageMediaFileType.LARGE_IMAGE -> V2TIMImageElem.V2TIM_IMAGE_TYPE_LARGE
                    else -> V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN
                }
                val imageElem = rawMessage.imageElem
                val v2Image = (imageElem?.imageList ?: emptyList<V2TIMImageElem.V2TIMImage>()).firstOrNull {
                    it.type == imageType
                } ?: return

                var fileExists = false
                // The suffix argument is the numeric image type turned into text.
                val downloadPath = ImMessageConverter.resolveMediaPath(
                    MessageType.IMAGE,
                    when (resourceType) {
                        MessageMediaFileType.THUMB_IMAGE -> message.messageBody?.thumbImagePath
                        MessageMediaFileType.LARGE_IMAGE -> message.messageBody?.largeImagePath
                        else -> message.messageBody?.originalImagePath
                    },
                    v2Image.uuid,
                    v2Image.type.toString()
                ) { fileExists = true }
                if (fileExists) {
                    updateMessageBody(message) {
                        when (resourceType) {
                            MessageMediaFileType.THUMB_IMAGE -> it.copy(thumbImagePath = downloadPath)
                            MessageMediaFileType.LARGE_IMAGE -> it.copy(largeImagePath = downloadPath)
                            else -> it.copy(originalImagePath = downloadPath)
                        }
                    }
                    completion?.onSuccess()
                    return
                }

                // All three sizes use the same downloadImage call; only the callback class differs
                // by size.
                when (resourceType) {
                    MessageMediaFileType.THUMB_IMAGE -> v2Image.downloadImage(
                        downloadPath,
                        ThumbImageDownloadCallback(this, message, completion, downloadPath)
                    )

                    MessageMediaFileType.LARGE_IMAGE -> v2Image.downloadImage(
                        downloadPath,
                        LargeImageDownloadCallback(this, message, completion, downloadPath)
                    )

                    else -> v2Image.downloadImage(
                        downloadPath,
                        OriginalImageDownloadCallback(this, message, completion, downloadPath)
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Checks every message first: it must have rawMessage and SEND_SUCCESS status and must not be
     * SYSTEM or UNKNOWN. It then checks the target ID. After that it either builds one merger
     * message or sends one forward copy per message. Checking stops at the first bad entry, so no
     * send starts unless every entry passes.
     */
    override fun forwardMessages(
        messageList: List<MessageInfo>,
        forwardOption: MessageForwardOption,
        conversationID: String,
        completion: CompletionHandler?
    ) {
        if (messageList.isEmpty()) {
            completion?.onFailure(6017, "messageList cannot be empty")
            return
        }
        for (msgInfo in messageList) {
            if (msgInfo.rawMessage == null) {
                completion?.onFailure(6017, "MessageInfo.rawMessage cannot be null")
                return
            }
            if (msgInfo.status != MessageStatus.SEND_SUCCESS) {
                completion?.onFailure(6017, "Only successfully sent messages can be forwarded")
                return
            }
            if (msgInfo.messageType == MessageType.SYSTEM || msgInfo.messageType == MessageType.UNKNOWN) {
                completion?.onFailure(6017, "System messages and unknown messages cannot be forwarded")
                return
            }
        }
        if (conversationID.isEmpty()) {
            completion?.onFailure(6017, "conversationID cannot be empty")
            return
        }

        // The MERGED path allows at most 300 messages and needs a non-empty title. The SDK merger
        // message is wrapped in a new MessageInfo that carries the title, abstracts, read-receipt,
        // extension and push settings from the forward info. It is sent through a
        // MessageInputStore for the target conversation, and the caller's completion is passed
        // straight on.
        if (forwardOption.forwardType == MessageForwardType.MERGED) {
            if (messageList.size > 300) {
                completion?.onFailure(
                    6017,
                    "messageList count cannot exceed 300 when forwardType is MERGED"
                )
                return
            }
            val mergedForwardInfo: MergedForwardInfo? = forwardOption.mergedForwardInfo
            if (mergedForwardInfo == null || mergedForwardInfo.title.isEmpty()) {
                completion?.onFailure(
                    6017,
                    "mergedForwardInfo and mergedForwardInfo.title cannot be empty when forwardType is MERGED"
                )
                return
            }

            val v2Messages = ArrayList<V2TIMMessage>()
            for (msgInfo in messageList) {
                // rawMessage is non-null for every entry after validation, so this keeps all
                // inputs in their original order.
                msgInfo.rawMessage?.let { v2Messages.add(it) }
            }

            val v2TIMMessage = V2TIMManager.getMessageManager().createMergerMessage(
                v2Messages,
                mergedForwardInfo.title,
                mergedForwardInfo.abstractList,
                mergedForwardInfo.compatibleText
            ) ?: run {
                completion?.onFailure(6017, "Failed to create merger message")
                return
            }

            val newMessageInfo = MessageInfo(
                messageType = MessageType.MERGED,
                messageBody = MessageBody(
                    mergedMessageInfo = MergedMessageInfo(
                        title = mergedForwardInfo.title,
                        abstractList = mergedForwardInfo.abstractList
                    )
                ),
                rawMessage = v2TIMMessage,
                needReadReceipt = mergedForwardInfo.needReadReceipt,
                supportExtension = mergedForwardInfo.supportExtension,
                offlinePushInfo = mergedForwardInfo.offlinePushInfo
            )
            MessageInputStore.create(conversationID).sendMessage(newMessageInfo, completion)
            return
        }

        // Otherwise each message gets an SDK forward copy that keeps the original type, body,
        // receipt, extension and push settings. If creating any copy fails, the method reports
        // 6017 and returns.
        val sendDeferredList = ArrayList<Deferred<Unit>>()
        for (i in messageList.indices) {
            val msgInfo = messageList[i]
            val v2Message = msgInfo.rawMessage
            if (v2Message != null) {
                val forwardV2Message = V2TIMManager.getMessageManager().createForwardMessage(v2Message)
                if (forwardV2Message == null) {
                    completion?.onFailure(6017, "Failed to create forward message")
                    return
                }
                val newMessageInfo = MessageInfo(
                    messageType = msgInfo.messageType,
                    messageBody = msgInfo.messageBody,
                    rawMessage = forwardV2Message,
                    needReadReceipt = msgInfo.needReadReceipt,
                    supportExtension = msgInfo.supportExtension,
                    offlinePushInfo = msgInfo.offlinePushInfo
                )
                // For example, index 3 waits 300 ms, so in a list of five the last send starts 400
                // ms after the first, and the starts are spread out in list order.
                sendDeferredList.add(
                    ioScope.async {
                        // Stagger the sends by 100 ms per message position
                        delay(i * 100L)
                        sendMessageAndAwait(newMessageInfo, conversationID)
                    }
                )
            }
        }
        // Reports exactly once. It reports success only after every send has finished. awaitAll
        // throws on the first failed send, and that becomes failure -1 with the exception's
        // message. Cancellation is rethrown, and the finally block then reports a cancelled
        // failure because neither branch has set the flag.
        ioScope.launch {
            var completionCalled = false
            try {
                sendDeferredList.awaitAll()
                completion?.onSuccess()
                completionCalled = true
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                completionCalled = true
                completion?.onFailure(-1, "Failed to send forward message: ${e.message ?: "unknown error"}")
            } finally {
                if (!completionCalled) {
                    completion?.onFailure(-1, "Forward message sending cancelled")
                }
            }
        }
    }

    /**
     * Turns the callback-style sendMessage into a suspend call. A new MessageInputStore is created
     * for each message, and the coroutine stays suspended until ContinuationCompletionHandler
     * resumes the continuation.
     */
    internal suspend fun sendMessageAndAwait(message: MessageInfo, conversationID: String) {
        suspendCancellableCoroutine<Unit> { continuation ->
            val messageInputStore = MessageInputStore.create(conversationID)
            messageInputStore.sendMessage(message, ContinuationCompletionHandler(continuation))
        }
    }

    // Loads one page of history messages; used by fetchMessageList and fetchMoreMessageList
    private fun fetchHistoryPage(
        option: MessageFetchOption,
        isMore: Boolean,
        completion: CompletionHandler?
    ) {
        val v2Option = V2TIMMessageListGetOption()
        val conversationID = conversationID
        // The conversation ID prefix picks the target. For example, group_abc sets groupID to abc
        // and userID to null, c2c_bob sets userID to bob, and an ID with neither prefix leaves
        // both null.
        v2Option.userID = if (conversationID.startsWith("c2c_")) {
            conversationID.removePrefix("c2c_")
        } else {
            null
        }
        v2Option.groupID = if (conversationID.startsWith("group_")) {
            conversationID.removePrefix("group_")
        } else {
            null
        }
        // The anchor is the SDK message wrapped by the option, or null when the option has no
        // message; the page size comes from pageCount.
        v2Option.lastMsg = option.message?.rawMessage
        v2Option.count = option.pageCount

        // Only the Image and Video filters map to SDK element types, and other filter values add
        // nothing. When the list stays empty, the cloud get types are chosen below.
        val messageTypeList = ArrayList<Int>()
        if (option.filterType.contains(MessageFilterType.Image)) {
            messageTypeList.add(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE)
        }
        if (option.filterType.contains(MessageFilterType.Video)) {
            messageTypeList.add(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO)
        }
        v2Option.messageTypeList = messageTypeList

        // 1/2: cloud older/newer, 3/4: local older/newer (used when filtering by type)
        val getType = when (option.direction) {
            // Every direction other than NEWER takes the older branch. For example, NEWER with the
            // Video filter gives 4, and OLDER without filters gives 1.
            MessageFetchDirection.NEWER -> if (messageTypeList.isNotEmpty()) {
                4
            } else {
                2
            }

            else -> if (messageTypeList.isNotEmpty()) {
                3
            } else {
                1
            }
        }
        v2Option.getType = getType

        // The page callback receives the original option, this store, isMore and the completion.
        V2TIMManager.getMessageManager().getHistoryMessageList(
            v2Option,
            FetchMessagesCallback2(option, this, isMore, completion)
        )
    }

    // Applies updates to the body of the listed message with the same msgID and marks it fully downloaded
    internal fun updateMessageBody(message: MessageInfo, updates: (MessageBody) -> MessageBody) {
        // A message without a msgID cannot be located, so nothing changes; a msgID that is not in
        // the list also changes nothing.
        val msgID = message.msgID ?: return
        val currentList = messageListFlow.value.toMutableList()
        val index = currentList.indexOfFirst { it.msgID == msgID }
        if (index != -1) {
            val old = currentList[index]
            // A null body stays null, but progress is still set to 100.
            currentList[index] = old.copy(
                progress = 100,
                messageBody = old.messageBody?.let(updates)
            )
            messageListFlow.value = currentList
        }
    }

    /**
     * Sets only the progress of the first entry with this msgID, for example 45 partway through a
     * transfer; a null ID or an unlisted ID changes nothing.
     */
    internal fun updateMessageStatus(msgID: String?, progress: Int) {
        if (msgID == null) {
            return
        }
        val currentList = messageListFlow.value.toMutableList()
        val index = currentList.indexOfFirst { it.msgID == msgID }
        if (index != -1) {
            val updatedMessage = currentList[index].copy(progress = progress)
            currentList[index] = updatedMessage
            messageListFlow.value = currentList
        }
    }

    /**
     * Empties the whole list only for a HISTORY store whose conversationID equals the payload's
     * conversationID entry; other conversations and MERGED stores ignore the call. The removed
     * messages are announced as one DeleteMessages event, which is skipped when the list was
     * already empty.
     */
    internal fun onConversationHistoryCleared(data: Map<String, Any>?) {
        if (messageListType == MessageListType.HISTORY && data != null) {
            val clearedConvID = data["conversationID"]
            if (clearedConvID != null && clearedConvID == conversationID) {
                val deletedMessages = messageListFlow.value
                messageListFlow.value = emptyList()
                if (deletedMessages.isNotEmpty()) {
                    dispatchEvent(MessageEvent.DeleteMessages(deletedMessages))
                }
            }
        }
    }

    /**
     * The emission is launched rather than awaited, so the caller returns at once; the launched
     * coroutine may suspend until subscribers take the event, because the flow has no buffer.
     */
    internal fun dispatchEvent(event: MessageEvent) {
        mainScope.launch { mutableEventFlow.emit(event) }
    }
}
