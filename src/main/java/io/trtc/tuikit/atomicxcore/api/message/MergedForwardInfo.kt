/*
 * Describes a merged forward: a title, abstract lines, fallback text, two flags and optional
 * offline push settings, all parceled in one fixed field order. Booleans are stored as 1 or 0.
 * offlinePushInfo gets a presence marker and then delegates to OfflinePushInfo's own writeToParcel
 * and CREATOR, so that type's data sits inline in this parcel.
 */
package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcel
import android.os.Parcelable

data class MergedForwardInfo(
    var title: String,
    var abstractList: List<String>? = null,
    var compatibleText: String = "",
    var needReadReceipt: Boolean = false,
    var supportExtension: Boolean = false,
    var offlinePushInfo: OfflinePushInfo? = null
) : Parcelable {
    /**
     * The readString()!! calls on title and compatibleText depend on writeToParcel always writing
     * those non-null properties.
     */
    private constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        abstractList = parcel.createStringArrayList(),
        compatibleText = parcel.readString()!!,
        needReadReceipt = parcel.readInt() != 0,
        supportExtension = parcel.readInt() != 0,
        offlinePushInfo = if (parcel.readInt() == 0) null else OfflinePushInfo.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeStringList(abstractList)
        parcel.writeString(compatibleText)
        parcel.writeInt(if (needReadReceipt) 1 else 0)
        parcel.writeInt(if (supportExtension) 1 else 0)
        if (offlinePushInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Passing flags through lets the nested object write with the same options as its
            // container.
            offlinePushInfo!!.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MergedForwardInfo> {
        override fun createFromParcel(parcel: Parcel): MergedForwardInfo = MergedForwardInfo(parcel)
        override fun newArray(size: Int): Array<MergedForwardInfo?> = arrayOfNulls(size)
    }
}
