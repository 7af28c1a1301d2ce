/*
 * Sends a composed message through the IM SDK for one conversation and announces the send to
 * observers. sendMessage takes the caller's raw SDK message, or builds one with createV2TIMMessage
 * from the message type and body. It then picks the receiver from the conversationID prefix, maps
 * the optional offline-push settings, and submits the message. A copy of the caller's MessageInfo
 * carries the returned msgID and sending state, goes to SendMessageCallback, and is also sent out
 * with the "onMessageSendBegin" event, so later updates apply to that copy and not to the caller's
 * object.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageInputStore
import io.trtc.tuikit.atomicxcore.api.message.MessageSenderInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageStatus
import io.trtc.tuikit.atomicxcore.api.message.MessageType
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics
import io.trtc.tuikit.atomicxcore.impl.common.DataReport
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher

import kotlin.text.Charsets

/**
 * Manages the input and sending of messages for a specific conversation.
 */
internal class Conversation(override val conversationID: String) : MessageInputStore(conversationID) {

    override fun sendMessage(message: MessageInfo, completion: CompletionHandler?) {
        // The metric is reported first, so failed sends are counted as well.
        DataReport.reportAtomicMetrics(AtomicMetrics.MESSAGE_INPUT)
        // A prebuilt rawMessage wins over the body fields. If building fails, the caller gets code
        // 6017, nothing is sent and no observer is notified.
        val realMessage = message.rawMessage ?: createV2TIMMessage(message)
        if (realMessage == null) {
            completion?.onFailure(6017, "Failed to create im message")
            return
        }
        // These flags are applied even to a reused rawMessage, overriding whatever it carried.
        realMessage.setNeedReadReceipt(message.needReadReceipt)
        realMessage.setSupportMessageExtension(message.supportExtension)
        // The receiver comes from the ID prefix, for example "c2c_alice" gives userID "alice" and
        // no groupID. An ID with neither prefix leaves both null.
        val userID = if (this.conversationID.startsWith("c2c_")) {
            this.conversationID.removePrefix("c2c_")
        } else {
            null
        }
        val groupID = if (this.conversationID.startsWith("group_")) {
            this.conversationID.removePrefix("group_")
        } else {
            null
        }
        // Push info is built only when offlinePushInfo is set. Each extension key is applied only
        // if its value has the exact runtime type expected, so a Long under "iOSPushType" fails
        // the Int cast and is skipped silently.
        val pushInfo = message.offlinePushInfo?.let { offlinePushInfo ->
            V2TIMOfflinePushInfo().apply {
                title = offlinePushInfo.title
                desc = offlinePushInfo.description
                offlinePushInfo.extensionInfo.let { ext ->
                    (ext["ext"] as? String)?.let { setExt(it.toByteArray(Charsets.UTF_8)) }
                    (ext["iOSSound"] as? String)?.let { setIOSSound(it) }
                    (ext["iOSInterruptionLevel"] as? String)?.let { setIOSInterruptionLevel(it) }
                    (ext["iOSImage"] as? String)?.let { setIOSImage(it) }
                    (ext["iOSPushType"] as? Int)?.let { setIOSPushType(it) }
                    (ext["ignoreIOSBadge"] as? Boolean)?.let { setIgnoreIOSBadge(it) }
                    (ext["enableIOSBackgroundNotification"] as? Boolean)?.let {
                        enableIOSBackgroundNotification(it)
                    }

                    (ext["AndroidSound"] as? String)?.let { setAndroidSound(it) }
                    (ext["AndroidOPPOChannelID"] as? String)?.let { setAndroidOPPOChannelID(it) }
                    (ext["AndroidFCMChannelID"] as? String)?.let { setAndroidFCMChannelID(it) }
                    (ext["AndroidXiaoMiChannelID"] as? String)?.let { setAndroidXiaoMiChannelID(it) }
                    (ext["AndroidVIVOCategory"] as? String)?.let { setAndroidVIVOCategory(it) }
                    (ext["AndroidHuaWeiCategory"] as? String)?.let { setAndroidHuaWeiCategory(it) }
                    (ext["AndroidOPPOCategory"] as? String)?.let { setAndroidOPPOCategory(it) }
                    (ext["AndroidHonorImportance"] as? String)?.let { setAndroidHonorImportance(it) }
                    (ext["AndroidHuaWeiImage"] as? String)?.let { setAndroidHuaWeiImage(it) }
                    (ext["AndroidHonorImage"] as? String)?.let { setAndroidHonorImage(it) }
                    (ext["AndroidFCMImage"] as? String)?.let { setAndroidFCMImage(it) }
                    (ext["AndroidVIVOClassification"] as? Int)?.let { setAndroidVIVOClassification(it) }
                    (ext["AndroidOPPONotifyLevel"] as? Int)?.let { setAndroidOPPONotifyLevel(it) }
                    (ext["AndroidMeizuNotifyType"] as? Int)?.let { setAndroidMeizuNotifyType(it) }

                    (ext["HarmonyImage"] as? String)?.let { setHarmonyImage(it) }
                    (ext["HarmonyCategory"] as? String)?.let { setHarmonyCategory(it) }
                    (ext["ignoreHarmonyBadge"] as? Boolean)?.let { setIgnoreHarmonyBadge(it) }
                    (ext["disablePush"] as? Boolean)?.let { disablePush(it) }
                }
            }
        }
        // The caller's MessageInfo stays untouched. The callback gets this same copy object, so
        // the fields assigned below are on the object it later reports.
        val messageCopy = message.copy()
        // The msgID is the value returned by the SDK send call, assigned after the callback object
        // already exists.
        messageCopy.msgID = V2TIMManager.getMessageManager().sendMessage(
            realMessage,
            userID,
            groupID,
            V2TIMMessage.V2TIM_PRIORITY_NORMAL,
            false,
            pushInfo,
            SendMessageCallback(this, messageCopy, completion)
        )
        // Marks the copy as the user's own, pending message and takes its timestamp from the SDK
        // message.
        messageCopy.isSelf = true
        messageCopy.rawMessage = realMessage
        messageCopy.timestamp = realMessage.timestamp
        messageCopy.status = MessageStatus.SENDING
        // The sender is filled in only while a logged-in user is known. Otherwise it keeps
        // whatever the copied message had.
        LoginStore.shared.loginState.loginUserInfo.value?.let {
            messageCopy.sender = MessageSenderInfo(
                userID = it.userID,
                avatarURL = it.avatarURL,
                nickname = it.nickname
            )
        }

        // Observers get the copy, with its msgID and SENDING status, under the conversation's full
        // ID including its prefix.
        MessageEventDispatcher.notifyObservers(
            "onMessageSendBegin", mapOf(
                "conversationID" to conversationID,
                "message" to messageCopy
            )
        )
    }

    // Builds an IM SDK message from the message type and body; null when a required field is missing.
    private fun createV2TIMMessage(message: MessageInfo): V2TIMMessage? {
        // Without a body no message can be built, whatever the type.
        val messageBody = message.messageBody ?: return null
        return when (message.messageType) {
            MessageType.TEXT -> {
                val text = messageBody.text ?: return null
                var textMessage = V2TIMManager.getMessageManager().createTextMessage(text)
                // A non-empty atUserList turns the text message into an at-signed group message.
                // This happens only if the text message was created.
                if (message.atUserList.isNotEmpty() && textMessage != null) {
                    textMessage = V2TIMManager.getMessageManager()
                        .createAtSignedGroupMessage(textMessage, ArrayList(message.atUserList))
                }
                textMessage
            }
            MessageType.IMAGE -> {
                // Only the original image path is needed. The SDK call derives everything else.
                val originalImagePath = messageBody.originalImagePath ?: return null
                V2TIMManager.getMessageManager().createImageMessage(originalImagePath)
            }
            MessageType.SOUND -> {
                val soundPath = messageBody.soundPath ?: return null
                // The duration is passed as-is. Only the path is required.
                V2TIMManager.getMessageManager().createSoundMessage(soundPath, messageBody.audioDuration)
            }
            MessageType.FILE -> {
                val filePath = messageBody.filePath ?: return null
                // A file message needs both a path and a display name. Either one missing gives
                // null.
                val fileName = messageBody.fileName ?: return null
                V2TIMManager.getMessageManager().createFileMessage(filePath, fileName)
            }
            MessageType.VIDEO -> {
                val videoPath = messageBody.videoPath ?: return null
                val videoSnapshotPath = messageBody.videoSnapshotPath ?: return null
                // Video needs its path, snapshot path and type. The duration is passed unchecked.
                val videoType = messageBody.videoType ?: return null
                V2TIMManager.getMessageManager().createVideoMessage(
                    videoPath,
                    videoType,
                    messageBody.videoDuration,
                    videoSnapshotPath
                )
            }
            MessageType.FACE -> {
                // The face name is sent as UTF-8 bytes together with the face index.
                val faceName = messageBody.faceName ?: return null
                V2TIMManager.getMessageManager()
                    .createFaceMessage(messageBody.faceIndex, faceName.toByteArray(Charsets.UTF_8))
            }
            MessageType.CUSTOM -> {
                // Only the custom data is required. The description and extension info may be
                // null.
                val data = messageBody.customMessage?.data ?: return null
                V2TIMManager.getMessageManager().createCustomMessage(
                    data,
                    messageBody.customMessage?.description,
                    messageBody.customMessage?.extensionInfo
                )
            }
            else -> null
        }
    }

}
