/*
 * Bit-flag message filter that can be parceled; each constant is one bit, `or` merges flags and
 * `contains` checks for overlap.
 */
package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcel
import android.os.Parcelable

data class MessageFilterType(
    val value: Int
) : Parcelable {
    /**
     * Tests for any shared bit, not all bits: Image in (Image or Video) computes 6 and 2 = 2, so
     * it is true; a filter with value 0 contains nothing, not even itself.
     */
    operator fun contains(other: MessageFilterType): Boolean =
        (value and other.value) != 0

    /**
     * Bitwise union; for example, All or Image gives value 3.
     */
    infix fun or(other: MessageFilterType): MessageFilterType =
        MessageFilterType(value or other.value)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
    }

    override fun toString(): String = "MessageFilterType(value=$value)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageFilterType> = object : Parcelable.Creator<MessageFilterType> {
            override fun createFromParcel(parcel: Parcel): MessageFilterType =
                MessageFilterType(parcel.readInt())

            override fun newArray(size: Int): Array<MessageFilterType?> = arrayOfNulls(size)
        }

        @JvmField
        val All = MessageFilterType(1)
        @JvmField
        val Image = MessageFilterType(2)
        @JvmField
        val Video = MessageFilterType(4)
    }
}
