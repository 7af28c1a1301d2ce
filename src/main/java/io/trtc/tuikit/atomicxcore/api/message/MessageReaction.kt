/*
 * Describes one message reaction by ID, total user count, a partial list of user profiles and
 * whether the current user reacted, and writes these to a Parcel in a fixed order that
 * createFromParcel reads back.
 */
package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcel
import android.os.Parcelable

import io.trtc.tuikit.atomicxcore.api.login.UserProfile

data class MessageReaction(
    var reactionID: String,
    var totalUserCount: Int = 0,
    var partialUserList: List<UserProfile> = listOf(),
    var reactedByMyself: Boolean = false,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reactionID)
        dest.writeInt(totalUserCount)
        // Size goes first so the reader knows how many profiles to decode; an empty list writes
        // only 0.
        dest.writeInt(partialUserList.size)
        partialUserList.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(if (reactedByMyself) 1 else 0)
    }
    companion object CREATOR : Parcelable.Creator<MessageReaction> {
        override fun createFromParcel(parcel: Parcel): MessageReaction {
            val reactionID = parcel.readString()!!
            val totalUserCount = parcel.readInt()
            val partialUserListSize = parcel.readInt()
            val partialUserList = ArrayList<UserProfile>(partialUserListSize).apply {
                repeat(partialUserListSize) { add(UserProfile.CREATOR.createFromParcel(parcel)) }
            }
            // Any nonzero int reads as true, matching the 1 or 0 written above.
            val reactedByMyself = parcel.readInt() != 0
            return MessageReaction(reactionID, totalUserCount, partialUserList, reactedByMyself)
        }
        override fun newArray(size: Int) = arrayOfNulls<MessageReaction>(size)
    }
}
