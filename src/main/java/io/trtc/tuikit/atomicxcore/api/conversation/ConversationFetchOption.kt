/*
 * Carries an optional conversation filter and a page size that defaults to 100, and makes them
 * Parcelable.
 */
package io.trtc.tuikit.atomicxcore.api.conversation

import android.os.Parcel
import android.os.Parcelable

/**
 * Options for fetching conversations with filter
 */
data class ConversationFetchOption(
    var filter: ConversationListFilter? = null,
    var count: Int = 100,
) : Parcelable {

    override fun toString(): String {
        return "ConversationFetchOption(" +
                "filter=$filter, " +
                "count=$count" +
                ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied to a local val because a mutable property cannot be smart-cast after the null
        // check.
        val filter = this.filter
        if (filter == null) {
            // A 0 or 1 marker precedes the filter so the reader knows whether filter fields
            // follow; the count is always written last.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            filter.writeToParcel(parcel, flags)
        }
        parcel.writeInt(count)
    }

    companion object CREATOR : Parcelable.Creator<ConversationFetchOption> {
        override fun createFromParcel(parcel: Parcel): ConversationFetchOption {
            return ConversationFetchOption(
                if (parcel.readInt() == 0) null else ConversationListFilter.CREATOR.createFromParcel(parcel),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<ConversationFetchOption?> {
            return arrayOfNulls(size)
        }
    }
}
