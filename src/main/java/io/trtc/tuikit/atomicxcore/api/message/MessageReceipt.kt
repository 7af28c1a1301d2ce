/*
 * Holds a message's read-receipt state, a peer-read flag plus group read and unread member counts,
 * and writes it to an Android Parcel as three ints that CREATOR reads back in the same order.
 */
package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcel
import android.os.Parcelable

data class MessageReceipt(
    var isPeerRead: Boolean = false,
    var readCount: Int = 0, // 群消息中已读的群成员数量
    var unreadCount: Int = 0 // 群消息中未读的群成员数量
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is written as 1 or 0, and createFromParcel treats any nonzero int as true;
        // the three fields must keep this write order to match the reader.
        parcel.writeInt(if (isPeerRead) 1 else 0)
        parcel.writeInt(readCount)
        parcel.writeInt(unreadCount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MessageReceipt> {
        override fun createFromParcel(parcel: Parcel): MessageReceipt {
            return MessageReceipt(
                isPeerRead = parcel.readInt() != 0,
                readCount = parcel.readInt(),
                unreadCount = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MessageReceipt?> {
            return arrayOfNulls(size)
        }
    }
}
