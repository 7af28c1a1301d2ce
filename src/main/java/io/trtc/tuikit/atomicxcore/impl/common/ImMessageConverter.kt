/*
 * Converts IM SDK messages into the kit's MessageInfo model. toMessageInfo works out status,
 * message type and body from the raw message, then builds the body for the element type. Media
 * elements go through resolveMediaPath to find a local file. Recalled messages get their body from
 * buildRecallMessage. Group tips become SystemMessageInfo entries whose names come from
 * getMemberDisplayName. The only outside state read is the logged-in user ID from
 * LoginStore.shared and the JSON in each message's localCustomData.
 */
package io.trtc.tuikit.atomicxcore.impl.common

import com.tencent.imsdk.common.IMContext
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMUserFullInfo

import io.trtc.tuikit.atomicxcore.api.group.GroupJoinOption
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import io.trtc.tuikit.atomicxcore.api.message.CustomMessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MergedMessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageBody
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageSenderInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageStatus
import io.trtc.tuikit.atomicxcore.api.message.MessageType
import io.trtc.tuikit.atomicxcore.api.message.SystemMessageInfo

import java.io.File

import org.json.JSONObject

/**
 * Keeps no fields; results depend only on the arguments, the current login user in LoginStore and
 * the files on disk.
 */
object ImMessageConverter {

    /// Returns nameCard > nickName > userID for a group member
    fun getMemberDisplayName(info: V2TIMGroupMemberInfo?): String {
        // A null member gives an empty string, so tip text built from it gets a blank name instead
        // of null.
        if (info == null) return ""
        // isNullOrEmpty lets an empty name card fall through, e.g. nameCard "" with nickName "Amy"
        // returns "Amy".
        if (!info.nameCard.isNullOrEmpty()) {
            return info.nameCard
        }
        if (!info.nickName.isNullOrEmpty()) {
            return info.nickName
        }
        return info.userID
    }

    /** Converts V2TIMMessage to MessageInfo. */
    fun toMessageInfo(imMessage: V2TIMMessage): MessageInfo {
        // The sender ID falls back to "" when null; the other sender fields are passed through
        // unchanged and may be null.
        val sender = MessageSenderInfo(
            userID = imMessage.sender ?: "",
            nickname = imMessage.nickName,
            avatarURL = imMessage.faceUrl,
            friendRemark = imMessage.friendRemark,
            nameCard = imMessage.nameCard
        )

        // C2C and group messages are converted in one function
        val messageID = imMessage.msgID
        // The risk check runs first, so flagged content reports VIOLATION whatever the delivery or
        // recall status is.
        val status = if (imMessage.hasRiskContent()) MessageStatus.VIOLATION
        else when (imMessage.status) {
            V2TIMMessage.V2TIM_MSG_STATUS_SENDING -> MessageStatus.SENDING
            V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC -> MessageStatus.SEND_SUCCESS
            V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL -> MessageStatus.SEND_FAIL
            V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED -> MessageStatus.DELETED
            V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_IMPORTED -> MessageStatus.LOCAL_IMPORTED
            6 -> MessageStatus.RECALLED
            else -> MessageStatus.INIT
        }
        // If no user is logged in the right-hand side is null, so a message with a non-null sender
        // is then treated as not from self.
        val isSelf = imMessage.sender == LoginStore.shared.loginState.loginUserInfo.value?.userID
        val userID = imMessage.userID
        val groupID = imMessage.groupID
        val timestamp = imMessage.timestamp
        val needReadReceipt = imMessage.isNeedReadReceipt
        val isSupportMessageExtension = imMessage.isSupportMessageExtension
        val mentionedUserIDList = imMessage.groupAtUserList
        // status 6: recalled
        val messageType = if (imMessage.status == 6) {
            // Recall is checked before the element type, so a recalled text or image message
            // reports SYSTEM, not its original type.
            MessageType.SYSTEM
        } else when (imMessage.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> MessageType.TEXT
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> MessageType.CUSTOM
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> MessageType.IMAGE
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> MessageType.SOUND
            V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> MessageType.VIDEO
            V2TIMMessage.V2TIM_ELEM_TYPE_FILE -> MessageType.FILE
            V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> MessageType.FACE
            // Group tips share the SYSTEM type with recalls; consumers tell them apart by the
            // SystemMessageInfo subtypes in the body.
            V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS -> MessageType.SYSTEM
            // Element types not listed map to UNKNOWN and, further down, to a null body.
            V2TIMMessage.V2TIM_ELEM_TYPE_MERGER -> MessageType.MERGED
            else -> MessageType.UNKNOWN
        }

        // A recalled message carries a recall system message as its body
        val messageBody = if (imMessage.status == 6) {
            // Passing null user info and null content means the operator name comes from
            // revokerInfo or the message's own nickname or sender, and recallReason is "".
            val recallInfo = buildRecallMessage(imMessage, null, null)
            MessageBody(systemMessage = listOf(recallInfo))
        } else when (imMessage.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                // The plain text body is built first and then enriched from localCustomData.
                val mb = MessageBody(text = imMessage.textElem?.text)
                val localCustom = imMessage.localCustomData
                if (localCustom != null) {
                    try {
                        // localCustomData is parsed as a JSON object, e.g.
                        // {"text_translation":{"en":"hi"},"text_translation_language":"en"} gives
                        // translatedText {en=hi} and targetLanguage "en"; malformed JSON throws,
                        // is swallowed, and leaves the text-only body.
                        val json = JSONObject(localCustom)
                        val trans = json.optJSONObject("text_translation")
                        // A missing or empty translation object leaves translatedText untouched
                        // instead of setting an empty map.
                        if (trans != null && trans.length() > 0) {
                            val map = mutableMapOf<String, String>()
                            val keys = trans.keys()
                            while (keys.hasNext()) {
                                val k = keys.next()
                                // optString turns non-string values into their string form, so
                                // every entry ends up as a String.
                                map[k] = trans.optString(k, "")
                            }
                            mb.translatedText = map
                        }
                        // A missing or empty language key is ignored, so targetLanguage keeps its
                        // default.
                        json.optString("text_translation_language", "").takeIf { it.isNotEmpty() }
                            ?.let { mb.targetLanguage = it }
                    } catch (_: Exception) { }
                }
                mb
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                // A null custom element gives a null body.
                imMessage.customElem?.let { elem ->
                    MessageBody(customMessage = CustomMessageInfo(elem.data, elem.description, elem.extension))
                }
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                imMessage.imageElem?.let { imageElem ->
                    val mb = MessageBody()
                    // The same imageElem.path is tried first for every size; only when that file
                    // is missing does each size fall back to its own uuid_type file.
                    imageElem.imageList.forEach { info ->
                        val localExist = BooleanArray(1) { false }
                        val path = resolveMediaPath(
                            MessageType.IMAGE,
                            imageElem.path,
                            info.uuid,
                            info.type.toString()
                        ) { localExist[0] = it }
                        // image types: 0 original, 1 thumb, 2 large
                        when (info.type) {
                            0 -> {
                                // The path is stored only when the file exists, while size and
                                // dimensions of the original are recorded either way.
                                if (localExist[0]) mb.originalImagePath = path
                                mb.originalImageSize = info.size
                                mb.originalImageWidth = info.width
                                mb.originalImageHeight = info.height
                            }
                            1 -> {
                                if (localExist[0]) mb.thumbImagePath = path
                            }
                            2 -> {
                                if (localExist[0]) mb.largeImagePath = path
                            }
                        }
                    }
                    mb
                }
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                imMessage.soundElem?.let { soundElem ->
                    val mb = MessageBody(
                        audioSize = soundElem.dataSize,
                        audioDuration = soundElem.duration
                    )
                    val soundExist = BooleanArray(1) { false }
                    // The fallback file name uses the UUID with a fixed "amr" extension, e.g. UUID
                    // "abc" gives .../voice/abc.amr.
                    val soundPath = resolveMediaPath(
                        MessageType.SOUND,
                        soundElem.path,
                        soundElem.uuid,
                        "amr"
                    ) { soundExist[0] = it }
                    if (soundExist[0]) mb.soundPath = soundPath
                    // Speech-to-text is read from the voice_to_text key of the same
                    // localCustomData JSON; empty values and parse errors leave asrText unset.
                    val localCustom = imMessage.localCustomData
                    if (localCustom != null) {
                        try {
                            val json = JSONObject(localCustom)
                            val asrText = json.optString("voice_to_text", "")
                            if (asrText.isNotEmpty()) mb.asrText = asrText
                        } catch (_: Exception) { }
                    }
                    mb
                }
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> {
                imMessage.videoElem?.let { videoElem ->
                    val mb = MessageBody(
                        videoSize = videoElem.videoSize,
                        videoDuration = videoElem.duration,
                        videoSnapshotWidth = videoElem.snapshotWidth,
                        videoSnapshotHeight = videoElem.snapshotHeight,
                        videoSnapshotSize = videoElem.snapshotSize
                    )
                    val snapshotExist = BooleanArray(1) { false }
                    // Snapshot and video are resolved with a null suffix, so their fallback is
                    // .../video/<uuid> with no extension.
                    val snapshotPath = resolveMediaPath(
                        MessageType.VIDEO,
                        videoElem.snapshotPath,
                        videoElem.snapshotUUID,
                        null
                    ) { snapshotExist[0] = it }
                    if (snapshotExist[0]) mb.videoSnapshotPath = snapshotPath
                    val videoExist = BooleanArray(1) { false }
                    val videoPath = resolveMediaPath(
                        MessageType.VIDEO,
                        videoElem.videoPath,
                        videoElem.videoUUID,
                        null
                    ) { videoExist[0] = it }
                    if (videoExist[0]) mb.videoPath = videoPath
                    mb
                }
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_FILE -> {
                imMessage.fileElem?.let { fileElem ->
                    val mb = MessageBody(
                        fileName = fileElem.fileName,
                        fileSize = fileElem.fileSize
                    )
                    val fileExist = BooleanArray(1) { false }
                    // The file fallback joins UUID and file name with no separator, e.g. UUID "u1"
                    // and "a.pdf" give .../file/u1a.pdf.
                    val filePath = resolveMediaPath(
                        MessageType.FILE,
                        fileElem.path,
                        fileElem.uuid,
                        fileElem.fileName
                    ) { fileExist[0] = it }
                    if (fileExist[0]) mb.filePath = filePath
                    mb
                }
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> {
                imMessage.faceElem?.let { faceElem ->
                    val data = faceElem.data?.let { String(it) }
                    MessageBody(
                        faceIndex = faceElem.index,
                        faceName = data
                    )
                }
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS -> {
                val tipsElem = imMessage.groupTipsElem
                // supported tips types: 1 join, 2 invite, 3 quit, 4 kicked, 5 set admin, 6 cancel admin,
                // 7 group info change, 8 member info change, 10 pinned message added, 11 pinned message deleted
                if (tipsElem == null || (tipsElem.type != 1
                    && tipsElem.type != 2
                    && tipsElem.type != 4
                    && tipsElem.type != 7
                    && tipsElem.type != 3
                    && tipsElem.type != 10
                    && tipsElem.type != 11
                    && tipsElem.type != 8
                    && tipsElem.type != 5
                    && tipsElem.type != 6)
                ) {
                    // A missing tips element or an unlisted tip type such as 9 gives a null body,
                    // while messageType stays SYSTEM.
                    null
                } else {
                    // Shadows the outer groupID with a non-null value for the SystemMessageInfo
                    // constructors.
                    val groupID = imMessage.groupID ?: ""
                    val opUserName = getMemberDisplayName(tipsElem.opMember)
                    // Names keep memberList order; a null list gives an empty list.
                    val memberNames = tipsElem.memberList
                        ?.map { getMemberDisplayName(it) } ?: emptyList()
                    val messageList = when (tipsElem.type) {
                        1 -> {
                            // With no listed members the join text falls back to the operator's
                            // name, e.g. an empty memberList yields just the operator.
                            val content = if (memberNames.isNotEmpty()) memberNames.joinToString(", ") else opUserName
                            listOf(SystemMessageInfo.JoinGroup(groupID, content))
                        }
                        2 -> {
                            // Invite, kick and admin tips join names with a separator different
                            // from the join case; an empty member list gives "".
                            val content = memberNames.joinToString("\u3001")
                            listOf(SystemMessageInfo.InviteToGroup(groupID, opUserName, content))
                        }
                        // Quit tips carry only the operator.
                        3 ->
                            listOf(SystemMessageInfo.QuitGroup(groupID, opUserName))
                        4 -> {
                            val content = memberNames.joinToString("\u3001")
                            listOf(SystemMessageInfo.KickedFromGroup(groupID, opUserName, content))
                        }
                        5 -> {
                            val content = memberNames.joinToString("\u3001")
                            listOf(SystemMessageInfo.SetGroupAdmin(groupID, opUserName, content))
                        }
                        6 -> {
                            val content = memberNames.joinToString("\u3001")
                            listOf(SystemMessageInfo.CancelGroupAdmin(groupID, opUserName, content))
                        }
                        7 -> {
                            // One info-change tip can yield several entries, one per recognised
                            // change in list order; change types not handled here are dropped, so
                            // the result may be empty.
                            val result = mutableListOf<SystemMessageInfo>()
                            // change types: 1 name, 2 introduction, 3 notification, 4 avatar, 5 owner,
                            // 8 mute all, 11 join approval, 12 invite approval
                            tipsElem.groupChangeInfoList?.forEach { info ->
                                when (info.type) {
                                    1 -> {
                                        // Empty name or introduction values are skipped, whereas
                                        // notification and avatar entries are added even with an
                                        // empty value.
                                        if (!info.value.isNullOrEmpty()) {
                                            result.add(SystemMessageInfo.ChangeGroupName(groupID, opUserName, info.value))
                                        }
                                    }
                                    2 -> {
                                        if (!info.value.isNullOrEmpty()) {
                                            result.add(SystemMessageInfo.ChangeGroupIntroduction(groupID, opUserName, info.value))
                                        }
                                    }
                                    3 ->
                                        result.add(SystemMessageInfo.ChangeGroupNotification(groupID, opUserName, info.value ?: ""))
                                    4 ->
                                        result.add(SystemMessageInfo.ChangeGroupAvatar(groupID, opUserName, info.value ?: ""))
                                    // The new owner is the first member name when members are
                                    // listed, otherwise the raw change value.
                                    5 ->
                                        result.add(SystemMessageInfo.ChangeGroupOwner(groupID, opUserName, if (memberNames.isNotEmpty()) memberNames.first() else (info.value ?: "")))
                                    // Values other than 0 and 1, such as 2 or -1, all map to ANY.
                                    11 ->
                                        result.add(SystemMessageInfo.ChangeJoinGroupApproval(groupID, opUserName, when (info.intValue) {
                                            0 -> GroupJoinOption.FORBID
                                            1 -> GroupJoinOption.AUTH
                                            else -> GroupJoinOption.ANY
                                        }))
                                    12 ->
                                        result.add(SystemMessageInfo.ChangeInviteToGroupApproval(groupID, opUserName, when (info.intValue) {
                                            0 -> GroupJoinOption.FORBID
                                            1 -> GroupJoinOption.AUTH
                                            else -> GroupJoinOption.ANY
                                        }))
                                    // Mute-all state is taken straight from boolValue.
                                    8 ->
                                        result.add(SystemMessageInfo.ChangeGroupMuteAll(groupID, opUserName, info.boolValue))
                                }
                            }
                            result
                        }
                        8 -> {
                            // Only the first member change is used; any further entries in the
                            // list are ignored.
                            val change = tipsElem.memberChangeInfoList?.firstOrNull()
                            if (change == null) {
                                emptyList()
                            } else {
                                // Tells the UI whether the muted member is the current login user.
                                val isSelfTarget = change.userID == LoginStore.shared.loginState.loginUserInfo.value?.userID
                                // The muted user's name is looked up in memberList by ID; if not
                                // found the name is "" rather than the raw ID.
                                val userDisplayName = change.userID?.let { uid ->
                                    tipsElem.memberList?.find { it.userID == uid }?.let { getMemberDisplayName(it) }
                                } ?: ""
                                // muteTime is passed through unchanged.
                                listOf(SystemMessageInfo.MuteGroupMember(groupID, opUserName, isSelfTarget, userDisplayName, change.muteTime))
                            }
                        }
                        10 ->
                            listOf(SystemMessageInfo.PinGroupMessage(groupID, opUserName))
                        11 ->
                            listOf(SystemMessageInfo.UnpinGroupMessage(groupID, opUserName))
                        else -> emptyList()
                    }
                    // A body is built even when messageList is empty, for example an info-change
                    // tip with no recognised changes.
                    MessageBody(systemMessage = messageList)
                }
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_MERGER -> {
                // A null title becomes "", while abstractList is passed as-is.
                imMessage.mergerElem?.let { mergerElem ->
                    MessageBody(
                        mergedMessageInfo = MergedMessageInfo(
                            title = mergerElem.title ?: "",
                            abstractList = mergerElem.abstractList
                        )
                    )
                }
            }
            else -> null
        }

        // rawMessage keeps the SDK message so callers can reach fields not copied into
        // MessageInfo.
        return MessageInfo(
            msgID = messageID,
            sender = sender,
            isSelf = isSelf,
            receiver = userID,
            groupID = groupID,
            timestamp = timestamp,
            status = status,
            atUserList = mentionedUserIDList,
            messageType = messageType,
            messageBody = messageBody,
            needReadReceipt = needReadReceipt,
            supportExtension = isSupportMessageExtension,
            rawMessage = imMessage
        )
    }

    /** Resolves media path with local existence check. isLocalExistRef(exists) is called synchronously. */
    fun resolveMediaPath(
        messageType: MessageType,
        path: String?,
        uuid: String?,
        suffix: String?,
        isLocalExistRef: (Boolean) -> Unit
    ): String {
        // Local media lives under the app's files directory in atomicx_core_data, in one subfolder
        // per type; any type other than the four listed uses file/.
        val baseDir = IMContext.getInstance().applicationContext?.filesDir?.absolutePath + "/atomicx_core_data"
        val finalPath = when (messageType) {
            MessageType.IMAGE -> "$baseDir/image/"
            MessageType.VIDEO -> "$baseDir/video/"
            MessageType.SOUND -> "$baseDir/voice/"
            MessageType.FILE -> "$baseDir/file/"
            else -> "$baseDir/file/"
        }
        var resolvedPath = path ?: ""
        // The given path wins only when it names an existing regular file; a directory or a
        // missing path does not count.
        var exist = path?.let { File(it).exists() && File(it).isFile } ?: false
        if (!exist) {
            // Fallback names follow the type, e.g. for IMAGE a UUID "x" with suffix "1" gives
            // .../image/x_1.
            resolvedPath = when (messageType) {
                MessageType.IMAGE -> finalPath + (uuid ?: "") + "_" + (suffix ?: "")
                MessageType.VIDEO, MessageType.SOUND -> {
                    var ext = finalPath + (uuid ?: "")
                    if (suffix != null) ext = "$ext.$suffix"
                    ext
                }
                // Other types get "", which never exists, so the flag ends up false.
                MessageType.FILE -> finalPath + (uuid ?: "") + (suffix ?: "")
                else -> ""
            }
            exist = File(resolvedPath).exists() && File(resolvedPath).isFile
        }
        // The callback runs exactly once, before returning; the returned path may not exist, so
        // callers must check the flag, as toMessageInfo does before storing any path.
        isLocalExistRef(exist)
        return resolvedPath
    }

    /** Builds RecallMessage from message and optional op user */
    fun buildRecallMessage(message: V2TIMMessage, info: V2TIMUserFullInfo?, content: String?): SystemMessageInfo.RecallMessage {
        // When revokerInfo carries a user ID it is used; otherwise the caller's info, which may be
        // null, takes its place.
        val revokeUserID = message.revokerInfo?.userID
        val resolvedUserInfo = if (revokeUserID.isNullOrEmpty()) info else message.revokerInfo
        val senderID = message.sender ?: ""
        // Name precedence: the operator's nickname, else when no operator ID is known the
        // message's nickname or sender, else the operator's user ID; e.g. revoker "u2" with no
        // nickname gives "u2".
        val opUserName = when {
            !resolvedUserInfo?.nickName.isNullOrEmpty() -> resolvedUserInfo?.nickName
            resolvedUserInfo?.userID.isNullOrEmpty() -> if (!message.nickName.isNullOrEmpty()) message.nickName else message.sender
            else -> resolvedUserInfo?.userID
        } ?: ""
        val isGroup = !message.groupID.isNullOrEmpty()
        // Without an operator ID, recall-by-self follows message.isSelf; with one, the operator
        // must be the sender and the message must be the user's own.
        val isOpUser = if (resolvedUserInfo?.userID.isNullOrEmpty()) {
            message.isSelf
        } else {
            resolvedUserInfo?.userID == senderID && message.isSelf
        }
        // A null content gives an empty recallReason, and a missing groupID gives "".
        return SystemMessageInfo.RecallMessage(
            groupID = message.groupID ?: "",
            recallMessageOperator = opUserName,
            isRecalledBySelf = isOpUser,
            isInGroup = isGroup,
            recallReason = content ?: ""
        )
    }
}
