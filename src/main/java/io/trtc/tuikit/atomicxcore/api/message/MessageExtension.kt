/*
 * Mutable key/value pair that can be passed between Android components as a Parcelable; both
 * fields may be null.
 */
package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcel
import android.os.Parcelable

data class MessageExtension(
    var extensionKey: String? = null,
    var extensionValue: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match the read order in createFromParcel, key first and then value, or
        // the two fields come back swapped.
        parcel.writeString(extensionKey)
        parcel.writeString(extensionValue)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "MessageExtension(extensionKey=$extensionKey, extensionValue=$extensionValue)"

    /**
     * A companion object named CREATOR shows up as the static CREATOR field that Android's
     * Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<MessageExtension> {
        override fun createFromParcel(parcel: Parcel): MessageExtension =
            MessageExtension(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<MessageExtension?> =
            arrayOfNulls(size)
    }
}
