/*
 * Holds the forward mode and optional merged-forward details and converts them to and from a
 * Parcel, writing the mode by its enum name.
 */
package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcel
import android.os.Parcelable

data class MessageForwardOption(
    var forwardType: MessageForwardType = MessageForwardType.SEPARATE,
    var mergedForwardInfo: MergedForwardInfo? = null,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(forwardType.name)
        // A 0 or 1 flag precedes the nested info so createFromParcel knows whether to read it;
        // both sides must keep this field order.
        if (mergedForwardInfo == null) dest.writeInt(0)
        else { dest.writeInt(1); mergedForwardInfo!!.writeToParcel(dest, flags) }
    }
    companion object CREATOR : Parcelable.Creator<MessageForwardOption> {
        override fun createFromParcel(parcel: Parcel) = MessageForwardOption(
            forwardType = MessageForwardType.valueOf(parcel.readString()!!),
            mergedForwardInfo = if (parcel.readInt() == 0) null else MergedForwardInfo.CREATOR.createFromParcel(parcel)
        )
        override fun newArray(size: Int) = arrayOfNulls<MessageForwardOption>(size)
    }
}
