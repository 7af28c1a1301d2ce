/*
 * Holds one conversation's display and state data and lets Android pass it between components as a
 * Parcelable. writeToParcel writes every field in a fixed order, and CREATOR.createFromParcel
 * reads them back in that same order. Nullable values carry a leading 0/1 presence flag, lists
 * carry a count, and enums travel by constant name. Nested messages and at-info entries use their
 * own Parcelable code, so the layouts of those types become part of this one.
 */
package io.trtc.tuikit.atomicxcore.api.conversation

import android.os.Parcel
import android.os.Parcelable

import com.tencent.imsdk.v2.V2TIMConversation

import io.trtc.tuikit.atomicxcore.api.group.GroupType
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo

data class ConversationInfo(
    var conversationID: String,
    var type: ConversationType? = null,
    var groupType: GroupType? = null,
    var avatarURL: String? = null,
    var title: String? = null,
    var lastMessage: MessageInfo? = null,
    var draft: String? = null,
    var timestamp: Long = 0,
    var unreadCount: Int = 0,
    var isPinned: Boolean = false,
    var orderKey: Long = 0,
    var receiveOption: ReceiveMessageOpt = ReceiveMessageOpt.RECEIVE,
    var groupAtInfoList: List<GroupAtInfo>? = null,
    var conversationGroupList: List<String> = emptyList(),
    var markList: List<ConversationMarkType> = emptyList(),
    internal var rawConversation: V2TIMConversation? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel exactly, because a parcel has no field tags and
     * one moved or extra write shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(conversationID)
            writeType(type)
            writeGroupType(groupType)
            writeString(avatarURL)
            writeString(title)
            writeNullableMessageInfo(lastMessage, flags)
            writeString(draft)
            writeLong(timestamp)
            writeInt(unreadCount)
            // The boolean goes out as an int, and the reader treats any nonzero value as true.
            writeInt(if (isPinned) 1 else 0)
            writeLong(orderKey)
            // Stored by constant name, so the reader's valueOf throws if the name is not a current
            // ReceiveMessageOpt constant.
            writeString(receiveOption.name)
            writeNullableGroupAtInfoList(groupAtInfoList, flags)
            writeStringList(conversationGroupList)
            // The count comes before the names, so two marks write 2 and then two strings, and an
            // empty list writes only 0.
            writeInt(markList.size)
            markList.forEach { dest.writeString(it.name) }
            // The reader casts the result of readSerializable back to V2TIMConversation, so a null
            // value comes back as null.
            writeSerializable(rawConversation)
        }
    }

    private fun Parcel.writeType(type: ConversationType?) {
        // A null type writes only the 0 flag; otherwise the flag 1 is followed by the constant
        // name.
        if (type == null) writeInt(0) else { writeInt(1); writeString(type.name) }
    }

    private fun Parcel.writeGroupType(groupType: GroupType?) {
        if (groupType == null) writeInt(0) else { writeInt(1); writeString(groupType.name) }
    }

    private fun Parcel.writeNullableMessageInfo(message: MessageInfo?, flags: Int) {
        if (message == null) writeInt(0) else { writeInt(1); message.writeToParcel(this, flags) }
    }

    /**
     * The layout is a presence flag, then the size, then each element's own parcel layout; a null
     * list is kept distinct from an empty one.
     */
    private fun Parcel.writeNullableGroupAtInfoList(list: List<GroupAtInfo>?, flags: Int) {
        if (list == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(list.size)
            list.forEach { it.writeToParcel(this, flags) }
        }
    }

    /**
     * Android looks up a Parcelable's static field named CREATOR, which is why the companion
     * object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<ConversationInfo> {
        override fun createFromParcel(parcel: Parcel): ConversationInfo {
            return ConversationInfo(
                conversationID = parcel.readString()!!,
                type = parcel.readNullableType(),
                groupType = parcel.readNullableGroupType(),
                avatarURL = parcel.readString(),
                title = parcel.readString(),
                lastMessage = parcel.readNullableMessageInfo(),
                draft = parcel.readString(),
                timestamp = parcel.readLong(),
                unreadCount = parcel.readInt(),
                isPinned = parcel.readInt() != 0,
                orderKey = parcel.readLong(),
                receiveOption = ReceiveMessageOpt.valueOf(parcel.readString()!!),
                groupAtInfoList = parcel.readNullableGroupAtInfoList(),
                conversationGroupList = parcel.createStringArrayList()!!,
                markList = run {
                    // This reads the count that writeToParcel wrote just before the mark names.
                    val count = parcel.readInt()
                    List(count) { ConversationMarkType.valueOf(parcel.readString()!!) }
                },
                rawConversation = parcel.readSerializable() as V2TIMConversation?
            )
        }

        override fun newArray(size: Int): Array<ConversationInfo?> {
            return arrayOfNulls(size)
        }

        private fun Parcel.readNullableType(): ConversationType? {
            // A 0 flag returns null without reading a string, matching writeType, which skips the
            // name for null.
            return if (readInt() == 0) null else ConversationType.valueOf(readString()!!)
        }

        private fun Parcel.readNullableGroupType(): GroupType? {
            return if (readInt() == 0) null else GroupType.valueOf(readString()!!)
        }

        private fun Parcel.readNullableMessageInfo(): MessageInfo? {
            // MessageInfo parses its own fields from the parcel's current position, right after
            // the presence flag.
            return if (readInt() == 0) null else MessageInfo.CREATOR.createFromParcel(this)
        }

        private fun Parcel.readNullableGroupAtInfoList(): List<GroupAtInfo>? {
            if (readInt() == 0) return null
            val count = readInt()
            // The list is rebuilt in the order it was written, and each entry consumes exactly its
            // own fields.
            return List(count) { GroupAtInfo.CREATOR.createFromParcel(this) }
        }
    }
}
