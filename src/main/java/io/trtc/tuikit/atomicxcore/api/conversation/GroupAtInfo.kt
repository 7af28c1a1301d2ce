/*
 * Pairs a message sequence number with a GroupAtType and makes the pair Parcelable so it can be
 * passed inside Android Parcels.
 */
package io.trtc.tuikit.atomicxcore.api.conversation

import android.os.Parcel
import android.os.Parcelable

data class GroupAtInfo(
    val msgSeq: Long,
    val atType: GroupAtType
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GroupAtInfo> {
            override fun createFromParcel(parcel: Parcel): GroupAtInfo {
                return GroupAtInfo(
                    msgSeq = parcel.readLong(),
                    atType = GroupAtType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<GroupAtInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The long is written first and the enum name second, the same order createFromParcel reads
     * them. The name must match a GroupAtType constant for valueOf to succeed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(msgSeq)
        parcel.writeString(atType.name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
