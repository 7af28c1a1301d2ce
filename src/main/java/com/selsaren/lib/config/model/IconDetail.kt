/*
 * Parcelable icon record with the same write/read field-order pairing as CategoryDetail. It also
 * pulls a lowercase name out of the ico string.
 */
package com.selsaren.lib.config.model

import android.os.Parcel
import android.os.Parcelable

data class IconDetail(
    val code: String,
    val createdAt: String,
    val deletedAt: String,
    val description     : String,
    val ico             : String,
    val isDeleted       : Boolean,
    val updatedAt       : String
) : Parcelable {
    /**
     * ico字符串：  TVC:JP225_BTCUSD
     * 期望结果：   btcusd
     */
    fun getIconUrl(): String? {
        // If there is no colon, getOrNull(1) gives null. With "A:B_C:D" only "B_C" is used, so the
        // result is "c". The last underscore-separated part is always present once the second
        // segment exists.
        return ico.split(":").getOrNull(1)
            ?.split("_")
            ?.lastOrNull()
            ?.lowercase()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(createdAt)
        dest.writeString(deletedAt)
        dest.writeString(description)
        dest.writeString(ico)
        dest.writeInt(if (isDeleted) 1 else 0)
        dest.writeString(updatedAt)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<IconDetail> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<IconDetail> {
        override fun createFromParcel(parcel: Parcel): IconDetail {
            // The reads must follow writeToParcel's order, with the boolean read as the sixth
            // value.
            return IconDetail(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IconDetail?> {
            return arrayOfNulls(size)
        }
    }
}
