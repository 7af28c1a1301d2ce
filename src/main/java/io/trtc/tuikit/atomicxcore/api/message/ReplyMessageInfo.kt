/*
 * Carries a replied-to message's ID, sender, abstract, status, type and body, and flattens them
 * into a Parcel and back. writeToParcel and createFromParcel must keep the same field order, with
 * each nullable enum or body preceded by an int flag.
 */
package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcel
import android.os.Parcelable

data class ReplyMessageInfo(
    var msgID: String?,
    var msgSender: String?,
    var msgAbstract: String?,
    var msgStatus: MessageStatus?,
    var messageType: MessageType?,
    var messageBody: MessageBody?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msgID)
        parcel.writeString(msgSender)
        parcel.writeString(msgAbstract)
        // Flag 1 then the enum's name, or flag 0 for null; valueOf rebuilds it and throws on an
        // unknown name.
        msgStatus?.let {parcel.writeInt(1); parcel.writeString(it.name)} ?: parcel.writeInt(0)
        messageType?.let { parcel.writeInt(1); parcel.writeString(it.name) } ?: parcel.writeInt(0)
        // The body is written inline after its flag and read back by MessageBody.CREATOR.
        messageBody?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<ReplyMessageInfo> {
        override fun createFromParcel(p: Parcel): ReplyMessageInfo = ReplyMessageInfo(
            msgID = p.readString(),
            msgSender = p.readString(),
            msgAbstract = p.readString(),
            msgStatus = if (p.readInt() == 0) null else MessageStatus.valueOf(p.readString()!!),
            messageType = if (p.readInt() == 0) null else MessageType.valueOf(p.readString()!!),
            messageBody = if (p.readInt() == 0) null else MessageBody.CREATOR.createFromParcel(p),
        )

        override fun newArray(size: Int): Array<ReplyMessageInfo?> = arrayOfNulls(size)
    }
}
