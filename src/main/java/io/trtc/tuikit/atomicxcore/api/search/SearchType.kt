package io.trtc.tuikit.atomicxcore.api.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Search type - use bit flags to support combination searches.
 *
 * Bit flag definition:
 * - Bit 0 (0x01): User
 * - Bit 1 (0x02): Friend
 * - Bit 2 (0x04): Group
 * - Bit 3 (0x08): GroupMember
 * - Bit 4 (0x10): Message
 */
@Parcelize
data class SearchType(val value: Int) : Parcelable {
    /**
     * True if any bit is shared, not only all of them: User.contains(User or Group) is true, and
     * value 0 matches nothing.
     */
    fun contains(other: SearchType): Boolean {
        return (value and other.value) != 0
    }

    /**
     * User or Message gives SearchType(0x11).
     */
    infix fun or(other: SearchType): SearchType {
        return SearchType(value or other.value)
    }

    companion object {
        @JvmField
        val User = SearchType(0x01)
        @JvmField
        val Friend = SearchType(0x02)
        @JvmField
        val Group = SearchType(0x04)
        @JvmField
        val GroupMember = SearchType(0x08)
        @JvmField
        val Message = SearchType(0x10)
    }
}
