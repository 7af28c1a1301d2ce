/*
 * Holds a custom message's payload bytes, a text description and extension bytes, and parcels them
 * in the fixed order data, description, extensionInfo. The generated data-class equality would
 * compare ByteArray fields by reference, so equals, hashCode and toString are overridden. The
 * overrides work on array contents, which makes two instances with the same bytes equal and
 * printable.
 */
package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcel
import android.os.Parcelable

data class CustomMessageInfo(
    var data: ByteArray? = null,
    var description: String? = null,
    var extensionInfo: ByteArray? = null
) : Parcelable {
    /**
     * Reads in the same order as writeToParcel, and createByteArray yields null where a null array
     * was written, which fits the nullable fields.
     */
    private constructor(parcel: Parcel) : this(
        data = parcel.createByteArray(),
        description = parcel.readString(),
        extensionInfo = parcel.createByteArray()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByteArray(data)
        parcel.writeString(description)
        parcel.writeByteArray(extensionInfo)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CustomMessageInfo
        // The nullable contentEquals treats two null arrays as equal and a null against a non-null
        // array as unequal.
        if (!data.contentEquals(other.data)) return false
        if (description != other.description) return false
        if (!extensionInfo.contentEquals(other.extensionInfo)) return false
        return true
    }

    override fun hashCode(): Int {
        // This uses contentHashCode to stay consistent with the content-based equals, and null
        // arrays hash to 0.
        var result = data.contentHashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + extensionInfo.contentHashCode()
        return result
    }

    override fun toString(): String =
        "CustomMessageInfo(data=${data.contentToString()}, description=$description, extensionInfo=${extensionInfo.contentToString()})"

    companion object CREATOR : Parcelable.Creator<CustomMessageInfo> {
        override fun createFromParcel(parcel: Parcel): CustomMessageInfo = CustomMessageInfo(parcel)
        override fun newArray(size: Int): Array<CustomMessageInfo?> = arrayOfNulls(size)
    }
}
