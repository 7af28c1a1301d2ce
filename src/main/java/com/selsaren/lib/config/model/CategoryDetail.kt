/*
 * Parcelable category record. writeToParcel writes the fields in declaration order, and
 * ParcelCreator reads them back in that same order, so the two must change together.
 */
package com.selsaren.lib.config.model

import android.os.Parcel
import android.os.Parcelable

data class CategoryDetail(
    val deletedAt      : String,
    val description    : String,
    val id             : Int,
    val isDeleted      : Boolean,
    val name           : String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryDetail> = ParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deletedAt)
        dest.writeString(description)
        dest.writeInt(id)
        // The boolean travels as an int, 1 or 0, and reading treats any non-zero value as true.
        dest.writeInt(if (isDeleted) 1 else 0)
        dest.writeString(name)
    }

    class ParcelCreator : Parcelable.Creator<CategoryDetail> {
        override fun createFromParcel(parcel: Parcel): CategoryDetail {
            // The non-null assertions hold because every String field is non-null when written.
            return CategoryDetail(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CategoryDetail?> {
            return arrayOfNulls(size)
        }
    }
}
