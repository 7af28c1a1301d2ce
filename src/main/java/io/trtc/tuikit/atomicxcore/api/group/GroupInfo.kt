/*
 * Holds a group's profile and settings as a mutable data class that can be passed between Android
 * components as a Parcel. writeToParcel writes the fields in one fixed order, and the private
 * Parcel constructor reads them back in exactly that order, so adding, removing or reordering a
 * field means changing both together. Plain strings are written directly, while the enums, the
 * number, the boolean and the attribute map each start with an int presence flag. Enums are sent
 * by name and restored with valueOf.
 */
package io.trtc.tuikit.atomicxcore.api.group

import android.os.Parcel
import android.os.Parcelable

import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt

data class GroupInfo(
    var groupID: String,
    var groupName: String? = null,
    var avatarURL: String? = null,
    var groupType: GroupType? = null,
    var notice: String? = null,
    var joinOption: GroupJoinOption? = null,
    var inviteOption: GroupJoinOption? = null,
    var memberCount: Int? = null,
    var isAllMuted: Boolean? = null,
    var groupOwner: String? = null,
    var selfRole: GroupMemberRole? = null,
    var receiveMessageOpt: ReceiveMessageOpt? = null,
    var groupAttributes: Map<String, String>? = null
) : Parcelable {

    override fun toString(): String {
        return "GroupInfo(groupID=$groupID, groupName=$groupName, avatarURL=$avatarURL, " +
                "groupType=$groupType, notice=$notice, joinOption=$joinOption, " +
                "inviteOption=$inviteOption, memberCount=$memberCount, isAllMuted=$isAllMuted, " +
                "groupOwner=$groupOwner, selfRole=$selfRole, " +
                "receiveMessageOpt=$receiveMessageOpt, groupAttributes=$groupAttributes)"
    }

    // Nullable fields are preceded by a presence flag (0 = null, 1 = value follows).
    private constructor(parcel: Parcel) : this(
        groupID = parcel.readString()!!,
        groupName = parcel.readString(),
        avatarURL = parcel.readString(),
        groupType = if (parcel.readInt() == 0) null else GroupType.valueOf(parcel.readString()!!),
        notice = parcel.readString(),
        joinOption = if (parcel.readInt() == 0) null else GroupJoinOption.valueOf(parcel.readString()!!),
        inviteOption = if (parcel.readInt() == 0) null else GroupJoinOption.valueOf(parcel.readString()!!),
        memberCount = if (parcel.readInt() == 0) null else parcel.readInt(),
        isAllMuted = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        groupOwner = parcel.readString(),
        selfRole = if (parcel.readInt() == 0) null else GroupMemberRole.valueOf(parcel.readString()!!),
        receiveMessageOpt = if (parcel.readInt() == 0) null else ReceiveMessageOpt.valueOf(parcel.readString()!!),
        groupAttributes = if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            // LinkedHashMap keeps entries in the order the writer iterated them; the size only
            // presizes its capacity.
            val map = LinkedHashMap<String, String>(size)
            for (i in 0 until size) {
                // The key is read before the value, matching writeToParcel; a null key or value
                // here throws.
                map[parcel.readString()!!] = parcel.readString()!!
            }
            map
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // groupID has no presence flag, and the constructor reads it with !!, so it must be the
        // first value in the parcel.
        parcel.writeString(groupID)
        // Strings need no flag because writeString and readString encode null themselves.
        parcel.writeString(groupName)
        parcel.writeString(avatarURL)
        parcel.writeInt(groupType?.let { 1 } ?: 0)
        // The enum's name is written, so the reader's valueOf throws if that name no longer exists
        // in GroupType.
        groupType?.let { parcel.writeString(it.name) }
        parcel.writeString(notice)
        parcel.writeInt(joinOption?.let { 1 } ?: 0)
        joinOption?.let { parcel.writeString(it.name) }
        parcel.writeInt(inviteOption?.let { 1 } ?: 0)
        inviteOption?.let { parcel.writeString(it.name) }
        parcel.writeInt(memberCount?.let { 1 } ?: 0)
        memberCount?.let { parcel.writeInt(it) }
        parcel.writeInt(isAllMuted?.let { 1 } ?: 0)
        // Three states fit in two ints: null writes 0; false writes 1, 0; true writes 1, 1.
        isAllMuted?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(groupOwner)
        parcel.writeInt(selfRole?.let { 1 } ?: 0)
        selfRole?.let { parcel.writeString(it.name) }
        parcel.writeInt(receiveMessageOpt?.let { 1 } ?: 0)
        receiveMessageOpt?.let { parcel.writeString(it.name) }
        parcel.writeInt(groupAttributes?.let { 1 } ?: 0)
        groupAttributes?.let { map ->
            parcel.writeInt(map.size)
            // Example: {"k"="v"} is written as flag 1, size 1, "k", "v".
            map.forEach { (k, v) -> parcel.writeString(k); parcel.writeString(v) }
        }
    }

    /**
     * Named CREATOR so Android's parcel machinery finds the static creator field for GroupInfo.
     */
    companion object CREATOR : Parcelable.Creator<GroupInfo> {
        override fun createFromParcel(parcel: Parcel): GroupInfo = GroupInfo(parcel)
        override fun newArray(size: Int): Array<GroupInfo?> = arrayOfNulls(size)
    }
}
