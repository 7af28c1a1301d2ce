/*
 * Holds optional criteria for narrowing a conversation list and makes them Parcelable so they can
 * be passed inside Android Parcels. writeToParcel and CREATOR.createFromParcel must handle fields
 * in the same order: the type name, the group string, then each nullable field as an int presence
 * flag followed by its value when present. Enum values travel by name and are rebuilt with
 * valueOf, so the name read back must match a constant.
 */
package io.trtc.tuikit.atomicxcore.api.conversation

import android.os.Parcel
import android.os.Parcelable

data class ConversationListFilter(
    var type: ConversationType = ConversationType.UNKNOWN,
    var conversationGroup: String? = null,
    var markType: ConversationMarkType? = null,
    var hasUnreadCount: Boolean? = null,
    var hasGroupAtInfo: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConversationListFilter> {
            override fun createFromParcel(parcel: Parcel): ConversationListFilter {
                return ConversationListFilter(
                    type = ConversationType.valueOf(parcel.readString()!!),
                    conversationGroup = parcel.readString(),
                    markType = if (parcel.readInt() != 0) ConversationMarkType.valueOf(parcel.readString()!!) else null,
                    hasUnreadCount = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    hasGroupAtInfo = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                )
            }

            override fun newArray(size: Int): Array<ConversationListFilter?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each nullable field writes 1 and then its value, or writes only 0. For example,
     * hasUnreadCount = false writes 1,0 and null writes 0, so the reader knows whether to consume
     * another int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(conversationGroup)
        markType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        hasUnreadCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        hasGroupAtInfo?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
