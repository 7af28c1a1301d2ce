/*
 * Holds one group join or invite application and carries it across Android Parcel boundaries.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in exactly that order, so any field change must be made in both places. Nullable enums are
 * written as a 0/1 presence flag followed by the enum name, and the SDK application object travels
 * as a Serializable.
 */
package io.trtc.tuikit.atomicxcore.api.group

import android.os.Parcel
import android.os.Parcelable
import com.tencent.imsdk.v2.V2TIMGroupApplication

data class GroupApplicationInfo(
    var applicationID: String,
    var groupID: String,
    var fromUser: String? = null,
    var fromUserNickname: String? = null,
    var fromUserAvatarURL: String? = null,
    var toUser: String? = null,
    var addTime: Long = 0,
    var requestMsg: String? = null,
    var handledMsg: String? = null,
    var handledStatus: GroupApplicationHandledStatus? = null,
    var handledResult: GroupApplicationHandledResult? = null,
    var type: GroupApplicationType,
    internal var application: V2TIMGroupApplication
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applicationID)
        parcel.writeString(groupID)
        parcel.writeString(fromUser)
        parcel.writeString(fromUserNickname)
        parcel.writeString(fromUserAvatarURL)
        parcel.writeString(toUser)
        parcel.writeLong(addTime)
        parcel.writeString(requestMsg)
        parcel.writeString(handledMsg)
        // The flag comes first so the reader knows whether a name string follows: a null status
        // writes only 0, and the reader then returns null without reading a string.
        if (handledStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(handledStatus?.name)
        }
        if (handledResult == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(handledResult?.name)
        }
        // type is non-null, so it is written as its name with no presence flag.
        parcel.writeString(type.name)
        parcel.writeSerializable(application)
    }

    companion object CREATOR : Parcelable.Creator<GroupApplicationInfo> {
        override fun createFromParcel(parcel: Parcel): GroupApplicationInfo {
            // applicationID and groupID come from non-null properties, so the !! holds for any
            // parcel produced by writeToParcel.
            val applicationID = parcel.readString()!!
            val groupId = parcel.readString()!!
            val fromUser = parcel.readString()
            val fromUserNickname = parcel.readString()
            val fromUserFaceUrl = parcel.readString()
            val toUser = parcel.readString()
            val addTime = parcel.readLong()
            val requestMessage = parcel.readString()
            val handledMessage = parcel.readString()
            // The read order must match the write order exactly; reading one field out of place
            // shifts every later read.
            val handledStatus = if (parcel.readInt() == 0) {
                null
            } else {
                GroupApplicationHandledStatus.valueOf(parcel.readString()!!)
            }
            val handledResult = if (parcel.readInt() == 0) {
                null
            } else {
                GroupApplicationHandledResult.valueOf(parcel.readString()!!)
            }
            // valueOf throws IllegalArgumentException if the name matches no current constant.
            val type = GroupApplicationType.valueOf(parcel.readString()!!)
            val application = parcel.readSerializable() as V2TIMGroupApplication
            return GroupApplicationInfo(
                applicationID, groupId, fromUser, fromUserNickname, fromUserFaceUrl,
                toUser, addTime, requestMessage, handledMessage, handledStatus,
                handledResult, type, application
            )
        }

        /**
         * The Parcelable framework uses this to allocate a typed array that it then fills.
         */
        override fun newArray(size: Int): Array<GroupApplicationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
