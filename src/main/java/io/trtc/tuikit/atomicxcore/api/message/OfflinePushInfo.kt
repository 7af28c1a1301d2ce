/*
 * Holds the title, body and custom extension map for an offline push, and writes them to a Parcel
 * as two strings, then the map's entry count, then each key and value. CREATOR reads this same
 * sequence back and rebuilds the map in the order it was written.
 */
package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcel
import android.os.Parcelable

data class OfflinePushInfo(
    var title: String = "", // 离线推送标题。
    var description: String = "", // 离线推送内容。
    var extensionInfo: Map<String, Any?> = emptyMap() // 离线推送自定义扩展。
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        // The count comes first so the reader knows how many pairs follow; an empty map writes
        // only 0.
        parcel.writeInt(extensionInfo.size)
        for ((key, value) in extensionInfo) {
            parcel.writeString(key)
            // writeValue tags each value with its type, so only value types a Parcel supports can
            // be written; any other type throws at write time.
            parcel.writeValue(value)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OfflinePushInfo> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): OfflinePushInfo {
            val title = parcel.readString()!!
            val description = parcel.readString()!!
            val size = parcel.readInt()
            // LinkedHashMap keeps the parcel's entry order, and its keys are typed nullable
            // because readString can return null; it is then cast to the declared map type.
            val map = LinkedHashMap<String?, Any?>(size)
            var i = 0
            while (i != size) {
                map[parcel.readString()] = parcel.readValue(OfflinePushInfo::class.java.classLoader)
                i++
            }
            return OfflinePushInfo(title, description, map as Map<String, Any?>)
        }

        override fun newArray(size: Int): Array<OfflinePushInfo?> {
            return arrayOfNulls(size)
        }
    }
}
