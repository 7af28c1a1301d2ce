/*
 * Holds a message sender's ID and optional display details, and writes them to a Parcel as five
 * strings in a fixed order. CREATOR rebuilds the object by reading them back in that same order,
 * so adding or moving a field means changing both lists together.
 */
package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcel
import android.os.Parcelable

data class MessageSenderInfo(
    var userID: String = "", // 发送者 ID
    var avatarURL: String? = null, // 发送者头像 URL
    var nickname: String? = null, // 发送者昵称
    var friendRemark: String? = null, // 发送者好友备注
    var nameCard: String? = null // 发送者群名片
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // userID is non-null and is written first, which is why createFromParcel can assert its
        // slot with !!.
        parcel.writeString(userID)
        parcel.writeString(avatarURL)
        parcel.writeString(nickname)
        parcel.writeString(friendRemark)
        parcel.writeString(nameCard)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MessageSenderInfo> {
        override fun createFromParcel(parcel: Parcel): MessageSenderInfo {
            return MessageSenderInfo(
                userID = parcel.readString()!!,
                avatarURL = parcel.readString(),
                nickname = parcel.readString(),
                friendRemark = parcel.readString(),
                nameCard = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MessageSenderInfo?> {
            return arrayOfNulls(size)
        }
    }
}
