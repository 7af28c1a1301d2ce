/*
 * MessageInfo is a mutable record of one chat message that can be sent between Android components
 * as a Parcelable. writeToParcel writes every field in a fixed order, and the private constructor
 * reads them back in exactly that order. CREATOR is the entry point Android uses to rebuild an
 * instance from a parcel. Nested objects are written through their own writeToParcel and read back
 * through their own CREATOR, so the same order rule applies inside each of them.
 */
package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcel
import android.os.Parcelable

import com.tencent.imsdk.v2.V2TIMMessage

data class MessageInfo(
    var msgID: String? = null,
    var sender: MessageSenderInfo = MessageSenderInfo(),
    var isSelf: Boolean = false,
    var receiver: String? = null,
    var groupID: String? = null,
    var timestamp: Long? = null,
    var status: MessageStatus = MessageStatus.INIT,
    var progress: Int = 0,
    var atUserList: List<String> = emptyList(),
    var isPinned: Boolean = false,
    var messageType: MessageType = MessageType.UNKNOWN,
    var messageBody: MessageBody? = null,
    var needReadReceipt: Boolean = false,
    var receipt: MessageReceipt? = null,
    var supportExtension: Boolean = false,
    var extensionList: List<MessageExtension> = emptyList(),
    var reactionList: List<MessageReaction> = emptyList(),
    var replyMessageInfo: ReplyMessageInfo? = null,
    var repliedMessageCount: Int = 0,
    var quoteMessageInfo: ReplyMessageInfo? = null,
    var offlinePushInfo: OfflinePushInfo? = null,
    var rawMessage: V2TIMMessage? = null
) : Parcelable {
    /**
     * Returning 0 declares that the parcel holds no special objects, such as file descriptors,
     * that need extra handling.
     */
    override fun describeContents(): Int = 0

    /**
     * The order of writes here is the parcel format. Adding, removing or reordering a field here
     * without the same change in the private constructor shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(msgID)
        // sender is never null, so it is written without a presence flag and read back directly
        // through MessageSenderInfo.CREATOR.
        sender.writeToParcel(dest, flags)
        // Booleans are stored as 1 or 0. The reader treats any nonzero int as true.
        dest.writeInt(if (isSelf) 1 else 0)
        dest.writeString(receiver)
        dest.writeString(groupID)
        // Nullable values are written as a 0/1 presence flag followed by the value
        val timestamp = this.timestamp
        if (timestamp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(timestamp)
        }
        // Enums are stored by constant name and restored with valueOf. A name that no longer
        // matches a constant makes the read throw IllegalArgumentException.
        dest.writeString(status.name)
        dest.writeInt(progress)
        dest.writeStringList(atUserList)
        dest.writeInt(if (isPinned) 1 else 0)
        dest.writeString(messageType.name)
        val messageBody = this.messageBody
        if (messageBody == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            messageBody.writeToParcel(dest, flags)
        }
        dest.writeInt(if (needReadReceipt) 1 else 0)
        val receipt = this.receipt
        if (receipt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            receipt.writeToParcel(dest, flags)
        }
        dest.writeInt(if (supportExtension) 1 else 0)
        // Lists are written as a count followed by each element. For example, two extensions write
        // 2 and then both entries, and the reader reads 2 and loops twice.
        dest.writeInt(extensionList.size)
        for (extension in extensionList) {
            extension.writeToParcel(dest, flags)
        }
        dest.writeInt(reactionList.size)
        for (reaction in reactionList) {
            reaction.writeToParcel(dest, flags)
        }
        val replyMessageInfo = this.replyMessageInfo
        if (replyMessageInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            replyMessageInfo.writeToParcel(dest, flags)
        }
        dest.writeInt(repliedMessageCount)
        val quoteMessageInfo = this.quoteMessageInfo
        if (quoteMessageInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            quoteMessageInfo.writeToParcel(dest, flags)
        }
        val offlinePushInfo = this.offlinePushInfo
        if (offlinePushInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            offlinePushInfo.writeToParcel(dest, flags)
        }
        // rawMessage goes through Java serialization, and a null value is written as null. The
        // constructor casts the result back to a nullable V2TIMMessage.
        dest.writeSerializable(rawMessage)
    }

    /**
     * Reads consume the parcel in the same sequence writeToParcel produced. Each presence flag is
     * checked before its object is read, so a 0 skips the object entirely.
     */
    private constructor(parcel: Parcel) : this(
        msgID = parcel.readString(),
        sender = MessageSenderInfo.CREATOR.createFromParcel(parcel),
        isSelf = parcel.readInt() != 0,
        receiver = parcel.readString(),
        groupID = parcel.readString(),
        timestamp = if (parcel.readInt() == 0) null else parcel.readLong(),
        status = MessageStatus.valueOf(parcel.readString()!!),
        progress = parcel.readInt(),
        atUserList = parcel.createStringArrayList()!!,
        isPinned = parcel.readInt() != 0,
        messageType = MessageType.valueOf(parcel.readString()!!),
        messageBody = if (parcel.readInt() == 0) null else MessageBody.CREATOR.createFromParcel(parcel),
        needReadReceipt = parcel.readInt() != 0,
        receipt = if (parcel.readInt() == 0) null else MessageReceipt.CREATOR.createFromParcel(parcel),
        supportExtension = parcel.readInt() != 0,
        extensionList = parcel.readInt().let { size ->
            ArrayList<MessageExtension>(size).apply {
                // The ArrayList is presized to the count read just before it, then filled with
                // exactly that many elements.
                repeat(size) { add(MessageExtension.CREATOR.createFromParcel(parcel)) }
            }
        },
        reactionList = parcel.readInt().let { size ->
            ArrayList<MessageReaction>(size).apply {
                repeat(size) { add(MessageReaction.CREATOR.createFromParcel(parcel)) }
            }
        },
        replyMessageInfo = if (parcel.readInt() == 0) null else ReplyMessageInfo.CREATOR.createFromParcel(parcel),
        repliedMessageCount = parcel.readInt(),
        quoteMessageInfo = if (parcel.readInt() == 0) null else ReplyMessageInfo.CREATOR.createFromParcel(parcel),
        offlinePushInfo = if (parcel.readInt() == 0) null else OfflinePushInfo.CREATOR.createFromParcel(parcel),
        rawMessage = parcel.readSerializable() as V2TIMMessage?
    )

    companion object {
        // @JvmField exposes CREATOR as a static field, which is where Android's Parcelable
        // machinery looks for it.
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageInfo> {
            override fun createFromParcel(parcel: Parcel): MessageInfo {
                return MessageInfo(parcel)
            }

            // newArray returns an array whose slots all start as null.
            override fun newArray(size: Int): Array<MessageInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
