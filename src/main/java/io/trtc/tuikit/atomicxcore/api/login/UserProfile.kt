/*
 * Holds a user's profile fields and turns them into an Android Parcel and back, so a profile can
 * be passed between components or processes. The CREATOR companion rebuilds a profile through the
 * private Parcel constructor, which must read fields in the same order writeToParcel writes them.
 * The first four strings are written directly. Each later optional field gets an int marker, 0 for
 * absent or 1 for present, followed by its value. Enums travel by constant name, and customInfo
 * travels as an entry count followed by key and byte-array pairs.
 */
package io.trtc.tuikit.atomicxcore.api.login

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

data class UserProfile(
    var userID: String = "",
    var nickname: String? = null,
    var avatarURL: String? = null,
    var selfSignature: String? = null,
    var gender: Gender? = null,
    var role: Int? = null,
    var level: Int? = null,
    var birthday: Long? = null,
    var allowType: AllowType? = null,
    var customInfo: Map<String, ByteArray?>? = null
) : Parcelable {
    /**
     * Reads fields in exactly the sequence writeToParcel writes them, and reordering either side
     * shifts every later read. For example, with gender null and role 5 the parcel holds 0, then 1
     * and 5, so gender reads null and role reads 5.
     */
    private constructor(parcel: Parcel) : this(
        userID = parcel.readString()!!,
        nickname = parcel.readString(),
        avatarURL = parcel.readString(),
        selfSignature = parcel.readString(),
        gender = if (parcel.readInt() == 0) null else Gender.valueOf(parcel.readString()!!),
        role = if (parcel.readInt() == 0) null else parcel.readInt(),
        level = if (parcel.readInt() == 0) null else parcel.readInt(),
        birthday = if (parcel.readInt() == 0) null else parcel.readLong(),
        allowType = if (parcel.readInt() == 0) null else AllowType.valueOf(parcel.readString()!!),
        customInfo = if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            // LinkedHashMap keeps entries in the order they were written, and its size comes from
            // the count read just before.
            val map = LinkedHashMap<String?, ByteArray?>(size)
            repeat(size) {
                val key = parcel.readString()
                val v = parcel.createByteArray()
                map[key] = v
            }
            map as Map<String, ByteArray?>
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userID)
        parcel.writeString(nickname)
        parcel.writeString(avatarURL)
        parcel.writeString(selfSignature)

        // The 0/1 marker tells the constructor whether a value follows, so an absent field writes
        // nothing beyond the marker.
        if (gender == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Only the constant name is written, and the reader restores it with valueOf, so the
            // enum names must match on both sides.
            parcel.writeString(gender!!.name)
        }

        if (role == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(role!!)
        }

        if (level == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(level!!)
        }

        if (birthday == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(birthday!!)
        }

        if (allowType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(allowType!!.name)
        }

        if (customInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val map = customInfo!!
            // The count goes first so the reader knows how many key and array pairs to consume.
            parcel.writeInt(map.size)
            for ((k, v) in map) {
                parcel.writeString(k)
                parcel.writeByteArray(v)
            }
        }
    }

    override fun toString(): String =
        "UserProfile(userID=$userID, nickname=$nickname, avatarURL=$avatarURL, selfSignature=$selfSignature, gender=$gender, role=$role, level=$level, birthday=$birthday, allowType=$allowType, customInfo=$customInfo)"

    /**
     * Parcelable looks up the static factory named CREATOR, which is why the companion carries
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<UserProfile> {
        override fun createFromParcel(parcel: Parcel): UserProfile = UserProfile(parcel)
        override fun newArray(size: Int): Array<UserProfile?> = arrayOfNulls(size)
    }
}
