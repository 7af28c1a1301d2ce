/*
 * Holds one friend application as a Parcelable value, keeping the SDK application object alongside
 * copied fields such as ID, avatar, title, source, type and wording. The parcel carries no field
 * names, so writeToParcel and createFromParcel must handle the fields in the same order.
 */
package io.trtc.tuikit.atomicxcore.api.contact

import android.os.Parcel
import android.os.Parcelable
import com.tencent.imsdk.v2.V2TIMFriendApplication

data class FriendApplicationInfo(
    internal var application: V2TIMFriendApplication,
    var applicationID: String,
    var avatarURL: String? = null,
    var title: String? = null,
    var source: String? = null,
    var type: FriendApplicationType,
    var addWording: String? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FriendApplicationInfo> {
        /**
         * Reads in exactly the order writeToParcel writes: the SDK object as a Serializable, the
         * ID, three nullable strings, the type name, then the wording. The applicationID and type
         * must be non-null in the parcel.
         */
        override fun createFromParcel(parcel: Parcel): FriendApplicationInfo {
            return FriendApplicationInfo(
                parcel.readSerializable() as V2TIMFriendApplication,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                FriendApplicationType.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FriendApplicationInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "FriendApplicationInfo(" +
                "application=$application, " +
                "applicationID=$applicationID, " +
                "avatarURL=$avatarURL, " +
                "title=$title, " +
                "source=$source, " +
                "type=$type, " +
                "addWording=$addWording)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(application)
        parcel.writeString(applicationID)
        parcel.writeString(avatarURL)
        parcel.writeString(title)
        parcel.writeString(source)
        // The enum is written by name, not by its numeric value, so createFromParcel rebuilds it
        // with valueOf.
        parcel.writeString(type.name)
        parcel.writeString(addWording)
    }
}
