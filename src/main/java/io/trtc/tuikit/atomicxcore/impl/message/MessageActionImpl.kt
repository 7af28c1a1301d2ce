/*
 * Runs actions on one MessageInfo: delete, recall, pin, extensions, reactions, read receipts,
 * translation and voice-to-text. Each method checks its inputs, fails through the caller's
 * CompletionHandler with code 6017 when they are bad, and otherwise hands the wrapped raw message
 * to V2TIMManager's message manager along with a callback object that receives the
 * CompletionHandler. Paged lists of read members, unread members and reaction users live in
 * mutable StateFlows that messageActionState exposes read-only. The cursor, page-size and
 * reactionID fields carry paging state from a first fetch to later fetchMore calls, so a first
 * fetch should run before fetchMore. Translation and voice-to-text first look for a cached result
 * in the raw message's localCustomData JSON, and on a hit they notify observers without any SDK
 * request.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessageExtension
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupMember
import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import io.trtc.tuikit.atomicxcore.api.message.MessageActionState
import io.trtc.tuikit.atomicxcore.api.message.MessageActionStore
import io.trtc.tuikit.atomicxcore.api.message.MessageExtension
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics
import io.trtc.tuikit.atomicxcore.impl.common.DataReport
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

/**
 * Message action implementation.
 *
 * Handles message operations: reactions, reading receipts, pinning, recalling, deletion, etc.
 */
class MessageActionImpl(override val message: MessageInfo) : MessageActionStore(message) {

    // ===== State Management =====

    val readMembers = MutableStateFlow<List<GroupMember>>(emptyList())
    /**
     * The hasMore flags start true, so each fetchMore call sends a request until a flag becomes
     * false. After that, the matching fetchMore ends with onSuccess and sends no request.
     */
    val hasMoreReadMembers = MutableStateFlow(true)
    val unreadMembers = MutableStateFlow<List<GroupMember>>(emptyList())
    val hasMoreUnreadMembers = MutableStateFlow(true)
    val reactionUsers = MutableStateFlow<List<UserProfile>>(emptyList())
    val hasMoreReactionUsers = MutableStateFlow(true)

    /**
     * Built once from asStateFlow views, so collectors see every later change made to the mutable
     * flows above but cannot write to them.
     */
    override val messageActionState = MessageActionState(
        readMemberList = readMembers.asStateFlow(),
        hasMoreReadMembers = hasMoreReadMembers.asStateFlow(),
        unReadMemberList = unreadMembers.asStateFlow(),
        hasMoreUnReadMembers = hasMoreUnreadMembers.asStateFlow(),
        reactionUserList = reactionUsers.asStateFlow(),
        hasMoreReactionUsers = hasMoreReactionUsers.asStateFlow()
    )

    // ===== Internal State =====

    var readMembersCursor: Long = 0
    /**
     * Paging state for the read and unread lists. The first-page fetches store the caller's page
     * size in the count fields, and fetchMoreMessageMembers sends the matching cursor and count
     * for the direction it is asked for.
     */
    var unreadMembersCursor: Long = 0
    var readMembersCount: Int = 0
    var unreadMembersCount: Int = 0

    /**
     * Empty until fetchMessageReactionUsers stores the reaction being listed.
     * fetchMoreMessageReactionUsers refuses to run while it is empty and reuses it together with
     * the stored cursor and page size.
     */
    var reactionID: String = ""
    var reactionUsersCursor: Int = 0
    var reactionUsersCount: Int = 0
    /**
     * Set by reportMessageAction so the usage metric is sent at most once for each instance.
     */
    var actionMetricsReported = false

    // ===== Helper Methods =====

    fun checkMessageValid(handler: CompletionHandler?): Boolean {
        val impl = message
        // Both msgID and rawMessage must be non-null. On failure the handler, if there is one,
        // gets code 6017, and the method returns false so the caller can return at once. With a
        // null handler the failure is silent.
        val isValid = impl.msgID != null && impl.rawMessage != null

        if (!isValid) {
            handler?.onFailure(6017, "Message not found for operation")
        }
        return isValid
    }

    // ===== Message Operations =====

    override fun deleteMessage(completion: CompletionHandler?) {
        // The metric is reported before validation, so an action on an invalid message is still
        // counted.
        reportMessageAction()
        if (!checkMessageValid(completion)) return

        val rawMsg = message.rawMessage
        val messageId = message.msgID

        // deleteMessages takes a list, so the single raw message is wrapped in one. The message ID
        // goes to the callback alongside the completion.
        V2TIMManager.getMessageManager().deleteMessages(
            listOf(rawMsg),
            DeleteMessagesCallback(messageId, completion)
        )
    }

    override fun recallMessage(completion: CompletionHandler?) {
        reportMessageAction()
        if (!checkMessageValid(completion)) return

        val messageId = message.msgID
        // Like delete, this runs only after checkMessageValid confirms that both msgID and
        // rawMessage are present.
        V2TIMManager.getMessageManager().revokeMessage(
            message.rawMessage,
            RecallMessageCallback(messageId, completion)
        )
    }

    override fun pinMessage(isPinned: Boolean, completion: CompletionHandler?) {
        reportMessageAction()
        if (!checkMessageValid(completion)) return

        val messageId = message.msgID
        val rawMsg = message.rawMessage
        val groupID = message.groupID
        // A null or empty groupID fails here, before the SDK call, so one-to-one messages never
        // reach pinGroupMessage.
        if (groupID.isNullOrEmpty()) {
            completion?.onFailure(
                6017,
                "Only group messages can be pinned"
            )
            return
        }

        // isPinned is passed unchanged both to the SDK call and to the callback, so the same path
        // serves either value.
        V2TIMManager.getMessageManager().pinGroupMessage(
            groupID,
            rawMsg,
            isPinned,
            PinMessageCallback(messageId, groupID, isPinned, completion)
        )
    }

    override fun setMessageExtensions(extensions: List<MessageExtension>, completion: CompletionHandler?) {
        reportMessageAction()
        // An empty list is rejected before the message is looked at. Only rawMessage is checked
        // afterwards, not msgID.
        if (extensions.isEmpty()) {
            completion?.onFailure(6017, "extensions cannot be empty")
            return
        }

        // Verify message is valid
        val rawMsg = message.rawMessage
        if (rawMsg == null) {
            completion?.onFailure(6017, "Message not found for operation")
            return
        }

        // Each MessageExtension becomes a V2TIMMessageExtension with the same key and value, kept
        // in the input order.
        val v2Extensions = extensions.map { ext ->
            V2TIMMessageExtension().apply {
                setExtensionKey(ext.extensionKey)
                setExtensionValue(ext.extensionValue)
            }
        }

        V2TIMManager.getMessageManager().setMessageExtensions(
            rawMsg,
            v2Extensions,
            SetMessageExtensionsCallback(completion)
        )
    }

    /**
     * Reports no usage metric. extensionKeys, which may be null, is passed to the SDK as it is.
     */
    override fun deleteMessageExtensions(extensionKeys: List<String>?, completion: CompletionHandler?) {
        // Verify message is valid
        val rawMsg = message.rawMessage
        if (rawMsg == null) {
            completion?.onFailure(6017, "Message not found for operation")
            return
        }

        V2TIMManager.getMessageManager().deleteMessageExtensions(
            rawMsg,
            extensionKeys,
            DeleteMessageExtensionsCallback(completion)
        )
    }

    // ===== Message Reactions =====

    override fun fetchMessageReactionUsers(
        reactionID: String,
        nextCursor: Int,
        completion: CompletionHandler?
    ) {
        reportMessageAction()
        if (reactionID.isEmpty()) {
            completion?.onFailure(6017, "reactionID cannot be empty")
            return
        }

        // nextCursor is used as the page size, not as a position, and any value of 0 or below is
        // rejected. For example, nextCursor = 20 stores reactionUsersCount = 20 and asks for 20
        // users starting from cursor 0.
        if (nextCursor <= 0) {
            completion?.onFailure(6017, "count cannot be 0")
            return
        }

        val rawMsg = message.rawMessage ?: run {
            completion?.onFailure(6017, "Message not found for operation")
            return
        }

        // Stored before the request so a later fetchMoreMessageReactionUsers can reuse the same
        // reaction and page size.
        this.reactionID = reactionID
        this.reactionUsersCount = nextCursor

        V2TIMManager.getMessageManager().getAllUserListOfMessageReaction(
            rawMsg,
            reactionID,
            0, // Start from beginning
            nextCursor,
            ReactionUsersCallback(this, completion)
        )
    }

    override fun fetchMoreMessageReactionUsers(completion: CompletionHandler?) {
        // Checked before reactionID, so once no more users remain, this returns success without
        // looking at anything else.
        if (!hasMoreReactionUsers.value) {
            completion?.onSuccess()
            return
        }

        if (reactionID.isEmpty()) {
            completion?.onFailure(
                6017,
                "Please call fetchMessageReactionUsers first"
            )
            return
        }

        val rawMsg = message.rawMessage ?: run {
            completion?.onFailure(6017, "Message not found for operation")
            return
        }

        // Sends the stored cursor and page size. The store itself goes to the callback together
        // with the completion.
        V2TIMManager.getMessageManager().getAllUserListOfMessageReaction(
            rawMsg,
            reactionID,
            reactionUsersCursor,
            reactionUsersCount,
            ReactionUserCallback(this, completion)
        )
    }

    override fun addMessageReaction(reactionID: String, completion: CompletionHandler?) {
        reportMessageAction()
        // Only an empty reactionID is rejected; msgID is not checked, only rawMessage.
        if (reactionID.isEmpty()) {
            completion?.onFailure(6017, "reactionID cannot be empty")
            return
        }

        val rawMsg = message.rawMessage ?: run {
            completion?.onFailure(6017, "Message not found for operation")
            return
        }

        V2TIMManager.getMessageManager().addMessageReaction(
            rawMsg,
            reactionID,
            AddMessageReactionCallback(completion)
        )
    }

    /**
     * Unlike addMessageReaction, this reports no usage metric. Otherwise the checks are the same:
     * a non-empty reactionID and a present rawMessage.
     */
    override fun removeMessageReaction(reactionID: String, completion: CompletionHandler?) {
        if (reactionID.isEmpty()) {
            completion?.onFailure(6017, "reactionID cannot be empty")
            return
        }

        val rawMsg = message.rawMessage ?: run {
            completion?.onFailure(6017, "Message not found for operation")
            return
        }

        V2TIMManager.getMessageManager().removeMessageReaction(
            rawMsg,
            reactionID,
            RemoveMessageReactionCallback(completion)
        )
    }

    // ===== Message Read Receipts =====

    override fun fetchMessageReadMembers(nextCursor: Int, completion: CompletionHandler?) {
        reportMessageAction()
        // As with reactions, nextCursor is the page size, so 0 or a negative value fails before
        // any request.
        if (nextCursor <= 0) {
            completion?.onFailure(6017, "count cannot be 0")
            return
        }

        val rawMsg = message.rawMessage ?: run {
            completion?.onFailure(6017, "Message not found for operation")
            return
        }

        // Saved so fetchMoreMessageMembers(isRead = true) later asks for pages of the same size.
        readMembersCount = nextCursor

        // The second argument selects the list: 0 here and 1 in fetchMessageUnreadMembers, the
        // same mapping fetchMoreMessageMembers uses. The third argument, 0, starts from the first
        // page.
        V2TIMManager.getMessageManager().getGroupMessageReadMemberList(
            rawMsg,
            0, // isReaded: true
            0,
            nextCursor,
            GroupReadMembersFirstPageCallback(completion, this)
        )
    }

    override fun fetchMessageUnreadMembers(nextCursor: Int, completion: CompletionHandler?) {
        reportMessageAction()
        if (nextCursor <= 0) {
            completion?.onFailure(6017, "count cannot be 0")
            return
        }

        val rawMsg = message.rawMessage ?: run {
            completion?.onFailure(6017, "Message not found for operation")
            return
        }

        // Saved so fetchMoreMessageMembers(isRead = false) later asks for pages of the same size.
        unreadMembersCount = nextCursor

        V2TIMManager.getMessageManager().getGroupMessageReadMemberList(
            rawMsg,
            1, //isReaded: false
            0,
            nextCursor,
            GroupReadMembersNextPageCallback(completion, this)
        )
    }

    override fun fetchMoreMessageMembers(isRead: Boolean, completion: CompletionHandler?) {
        // Each direction checks only its own hasMore flag, so the read list can be exhausted while
        // the unread list can still be paged.
        if (isRead && !hasMoreReadMembers.value) {
            completion?.onSuccess()
            return
        }
        if (!isRead && !hasMoreUnreadMembers.value) {
            completion?.onSuccess()
            return
        }

        val rawMsg = message.rawMessage ?: run {
            completion?.onFailure(6017, "Message not found for operation")
            return
        }

        // For example, isRead = false sends filter 1, unreadMembersCursor and unreadMembersCount,
        // and the callback receives false so it can tell which list the page belongs to.
        V2TIMManager.getMessageManager().getGroupMessageReadMemberList(
            rawMsg,
            if (isRead) 0 else 1, // isReaded
            if (isRead) readMembersCursor else unreadMembersCursor, // next cursor
            if (isRead) readMembersCount else unreadMembersCount, // count
            GroupReadMemberCallback(completion, isRead, this)
        )
    }

    // ===== Message Conversion =====

    override fun translateText(
        sourceTextList: List<String>,
        sourceLanguage: String?,
        targetLanguage: String,
        completion: CompletionHandler?
    ) {
        reportMessageAction()
        // Checks run in order (source texts, target language, message ID, raw message), and the
        // first one that fails is reported.
        if (sourceTextList.isEmpty()) {
            completion?.onFailure(6017, "sourceTextList cannot be empty")
            return
        }

        if (targetLanguage.isEmpty()) {
            completion?.onFailure(6017, "targetLanguage cannot be empty")
            return
        }

        // Verify message is valid
        val messageId = message.msgID
        // The message ID must be non-empty because it identifies the message in the
        // onMessageTranslated event, both from the cache and through the callback.
        if (messageId.isNullOrEmpty()) {
            completion?.onFailure(6017, "Message ID not found")
            return
        }

        val rawMsg = message.rawMessage
        if (rawMsg == null) {
            completion?.onFailure(6017, "Message not found for operation")
            return
        }

        // Check localCustomData for cached translation
        val localCustomData = rawMsg.localCustomData
        // A cache hit needs a non-empty "text_translation" object and a
        // "text_translation_language" equal to targetLanguage. For example, with targetLanguage
        // "es" and data {"text_translation":{"a":"b"},"text_translation_language":"es"}, observers
        // receive {a=b} and the completion succeeds without an SDK request.
        if (localCustomData != null) {
            try {
                val json = JSONObject(localCustomData)
                val textTranslation = json.optJSONObject("text_translation")
                val textTranslationLanguage = json.optString("text_translation_language", "")

                // Check cache if text_translation exists and language matches
                if (textTranslation != null && textTranslation.length() > 0 &&
                    textTranslationLanguage == targetLanguage) {
                    // Parse cached translation result
                    val translatedTextMap = mutableMapOf<String, String>()
                    val keys = textTranslation.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        // optString gives a string form of each value, and "" for a JSON null.
                        val value = textTranslation.optString(key, "")
                        translatedTextMap[key] = value
                    }

                    // If cache is valid, use cached result
                    if (translatedTextMap.isNotEmpty()) {
                        MessageEventDispatcher.notifyObservers("onMessageTranslated",
                            mapOf(
                                "messageID" to messageId,
                                "targetLanguage" to targetLanguage,
                                "translatedTextMap" to translatedTextMap
                            )
                        )
                        completion?.onSuccess()
                        return
                    }
                }
            } catch (e: Exception) {
                // If JSON parsing fails, continue with API request
            }
        }

        // No cache found, proceed with API translation request
        V2TIMManager.getMessageManager().translateText(
            sourceTextList,
            sourceLanguage,
            targetLanguage,
            TranslateMessageCallback(completion, messageId, targetLanguage)
        )
    }

    override fun convertVoiceToText(language: String, completion: CompletionHandler?) {
        reportMessageAction()
        // Verify message is valid
        val messageId = message.msgID
        if (messageId.isNullOrEmpty()) {
            completion?.onFailure(6017, "Message ID not found")
            return
        }

        val rawMsg = message.rawMessage
        if (rawMsg == null) {
            completion?.onFailure(6017, "Message not found for operation")
            return
        }

        val soundElem = rawMsg.soundElem
        // Only messages that carry a sound element can be converted. Any other type fails here
        // with 6017.
        if (soundElem == null) {
            completion?.onFailure(6017, "This is not a voice message")
            return
        }

        // Check localCustomData for cached ASR text
        val localCustomData = rawMsg.localCustomData
        if (localCustomData != null) {
            try {
                val json = JSONObject(localCustomData)
                // The cache is a non-empty "voice_to_text" string. A hit sends
                // onVoiceConvertedToText carrying the requested language and skips the conversion
                // request.
                val asrText = json.optString("voice_to_text", "")

                // If cached text exists, use it
                if (asrText.isNotEmpty()) {
                    // Use cached result
                    MessageEventDispatcher.notifyObservers("onVoiceConvertedToText",
                        mapOf(
                            "messageID" to messageId,
                            "language" to language,
                            "asrText" to asrText
                        )
                    )
                    completion?.onSuccess()
                    return
                }
            } catch (e: Exception) {
                // If JSON parsing fails, continue with API request
            }
        }

        // No cache found, proceed with API conversion
        soundElem.convertVoiceToText(
            language,
            VoiceToTextCallback(completion, messageId, language)
        )
    }

    fun reportMessageAction() {
        // The flag is set before reporting, so on one instance a delete followed by a recall sends
        // AtomicMetrics.MESSAGE_ACTION only once.
        if (actionMetricsReported) {
            return
        }
        actionMetricsReported = true
        DataReport.reportAtomicMetrics(AtomicMetrics.MESSAGE_ACTION)
    }
}
