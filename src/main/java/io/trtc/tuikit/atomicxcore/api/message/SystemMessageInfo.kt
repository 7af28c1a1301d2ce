/*
 * Models group-event system messages as a sealed family of immutable records: one subclass per
 * event kind, plus an Unknown fallback. Each record can cross process or component boundaries
 * through Android's Parcel mechanism. Every subclass pairs writeToParcel with a static CREATOR
 * whose createFromParcel reads the same fields in the same order and with the same primitive
 * types, so the two methods fix a byte layout per subclass. The payload carries no variant tag, so
 * which subclass is rebuilt depends on which CREATOR the reading side uses. Strings are read back
 * under non-null assertions, booleans travel as ints and enums travel by constant name.
 */
package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcel
import android.os.Parcelable
import io.trtc.tuikit.atomicxcore.api.group.GroupJoinOption

/**
 * Because the class is sealed, a when over SystemMessageInfo can be exhaustive across the
 * subclasses below. Any new subclass must supply its own CREATOR and a writeToParcel that mirrors
 * it.
 */
sealed class SystemMessageInfo : Parcelable {
    /**
     * Layout is three strings in this order: groupID, setAdminOperator, setAdminMembersShowName.
     */
    data class SetGroupAdmin(
        val groupID: String,
        val setAdminOperator: String,
        val setAdminMembersShowName: String
    ) : SystemMessageInfo() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SetGroupAdmin> {
                override fun createFromParcel(parcel: Parcel): SetGroupAdmin {
                    // Reads follow the exact order of writeToParcel. The !! turns a null string
                    // into a NullPointerException, which a parcel written by this class cannot
                    // produce because every field is a non-null String.
                    return SetGroupAdmin(
                        groupID = parcel.readString()!!,
                        setAdminOperator = parcel.readString()!!,
                        setAdminMembersShowName = parcel.readString()!!
                    )
                }

                // Returns an array of nulls of the requested size, which Parcel uses when reading
                // typed arrays of this class.
                override fun newArray(size: Int): Array<SetGroupAdmin?> = arrayOfNulls(size)
            }
        }

        /**
         * Zero declares that no file descriptors are among the contents, since only strings and
         * primitives are written.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This write order is the contract with createFromParcel. Moving or inserting a write
            // without the same change in the reader shifts every later field.
            parcel.writeString(groupID)
            parcel.writeString(setAdminOperator)
            parcel.writeString(setAdminMembersShowName)
        }
    }

    /**
     * Same three-string shape as SetGroupAdmin but a distinct class. Bytes written by either one
     * could be read by the other's CREATOR without any error, so only the chosen CREATOR decides
     * which event comes back.
     */
    data class CancelGroupAdmin(
        val groupID: String,
        val cancelAdminOperator: String,
        val cancelAdminMembersShowName: String
    ) : SystemMessageInfo() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CancelGroupAdmin> {
                override fun createFromParcel(parcel: Parcel): CancelGroupAdmin {
                    // Reads groupID, operator and member names in the same order as the writes
                    // below; a mismatch would silently swap the values.
                    return CancelGroupAdmin(
                        groupID = parcel.readString()!!,
                        cancelAdminOperator = parcel.readString()!!,
                        cancelAdminMembersShowName = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<CancelGroupAdmin?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(cancelAdminOperator)
            parcel.writeString(cancelAdminMembersShowName)
        }
    }

    /**
     * All kicked members travel as a single display string, not as a list, so a change to multiple
     * entries would alter the layout on both sides.
     */
    data class KickedFromGroup(
        val groupID: String,
        val kickOperator: String,
        val kickedMembersShowName: String
    ) : SystemMessageInfo() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<KickedFromGroup> {
                override fun createFromParcel(parcel: Parcel): KickedFromGroup {
                    // Three sequential string reads matching the three writes; no length or count
                    // precedes them.
                    return KickedFromGroup(
                        groupID = parcel.readString()!!,
                        kickOperator = parcel.readString()!!,
                        kickedMembersShowName = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<KickedFromGroup?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(kickOperator)
            parcel.writeString(kickedMembersShowName)
        }
    }

    /**
     * A two-string layout, groupID then quitMember, which is shorter than the three-field records
     * above.
     */
    data class QuitGroup(
        val groupID: String,
        val quitMember: String
    ) : SystemMessageInfo() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<QuitGroup> {
                override fun createFromParcel(parcel: Parcel): QuitGroup {
                    // Reads exactly two strings, the same number writeToParcel emits, so a reader
                    // that consumes more would run into whatever follows in the parcel.
                    return QuitGroup(
                        groupID = parcel.readString()!!,
                        quitMember = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<QuitGroup?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(quitMember)
        }
    }

    /**
     * The inviter and the invitees' display text travel as plain strings, in the same order as the
     * constructor.
     */
    data class InviteToGroup(
        val groupID: String,
        val inviter: String,
        val inviteesShowName: String
    ) : SystemMessageInfo() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<InviteToGroup> {
                override fun createFromParcel(parcel: Parcel): InviteToGroup {
                    return InviteToGroup(
                        groupID = parcel.readString()!!,
                        inviter = parcel.readString()!!,
                        inviteesShowName = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<InviteToGroup?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(inviter)
            parcel.writeString(inviteesShowName)
        }
    }

    /**
     * Two strings, groupID then joinMember; it mirrors QuitGroup in shape.
     */
    data class JoinGroup(
        val groupID: String,
        val joinMember: String
    ) : SystemMessageInfo() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<JoinGroup> {
                override fun createFromParcel(parcel: Parcel): JoinGroup {
                    return JoinGroup(
                        groupID = parcel.readString()!!,
                        joinMember = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<JoinGroup?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(joinMember)
        }
    }

    /**
     * groupName is the new value carried by the event and follows the operator in the layout.
     */
    data class ChangeGroupName(
        val groupID: String,
        val groupNameOperator: String,
        val groupName: String
    ) : SystemMessageInfo() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ChangeGroupName> {
                override fun createFromParcel(parcel: Parcel): ChangeGroupName {
                    return ChangeGroupName(
                        groupID = parcel.readString()!!,
                        groupNameOperator = parcel.readString()!!,
                        groupName = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<ChangeGroupName?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(groupNameOperator)
            parcel.writeString(groupName)
        }
    }

    /**
     * groupAvatar is carried as a plain string and is written last.
     */
    data class ChangeGroupAvatar(
        val groupID: String,
        val groupAvatarOperator: String,
        val groupAvatar: String
    ) : SystemMessageInfo() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ChangeGroupAvatar> {
                override fun createFromParcel(parcel: Parcel): ChangeGroupAvatar {
                    return ChangeGroupAvatar(
                        groupID = parcel.readString()!!,
                        groupAvatarOperator = parcel.readString()!!,
                        groupAvatar = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<ChangeGroupAvatar?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(groupAvatarOperator)
            parcel.writeString(groupAvatar)
        }
    }

    /**
     * The only record that mixes all three encodings: string, string, int flag, string, long.
     */
    data class MuteGroupMember(
        val groupID: String,
        val muteGroupMemberOperator: String,
        val isSelfMuted: Boolean,
        val mutedGroupMembersShowName: String,
        val muteTime: Long
    ) : SystemMessageInfo() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MuteGroupMember> {
                override fun createFromParcel(parcel: Parcel): MuteGroupMember {
                    return MuteGroupMember(
                        groupID = parcel.readString()!!,
                        muteGroupMemberOperator = parcel.readString()!!,
                        isSelfMuted = parcel.readInt() != 0,
                        mutedGroupMembersShowName = parcel.readString()!!,
                        muteTime = parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<MuteGroupMember?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(muteGroupMemberOperator)
            // The boolean goes out as an int, true as 1 and false as 0, between the two strings.
            // The reader must use readInt at that same position, or every later field shifts.
            parcel.writeInt(if (isSelfMuted) 1 else 0)
            parcel.writeString(mutedGroupMembersShowName)
            // muteTime is written as a full 64-bit long. For example, a mute time of 600 occupies
            // eight bytes after the member names.
            parcel.writeLong(muteTime)
        }
    }

    /**
     * Carries the join approval setting as a GroupJoinOption enum.
     */
    data class ChangeJoinGroupApproval(
        val groupID: String,
        val groupJoinApprovalOperator: String,
        val groupJoinOption: GroupJoinOption
    ) : SystemMessageInfo() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ChangeJoinGroupApproval> {
                override fun createFromParcel(parcel: Parcel): ChangeJoinGroupApproval {
                    return ChangeJoinGroupApproval(
                        groupID = parcel.readString()!!,
                        groupJoinApprovalOperator = parcel.readString()!!,
                        groupJoinOption = GroupJoinOption.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<ChangeJoinGroupApproval?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(groupJoinApprovalOperator)
            // Writing the name rather than the ordinal keeps the encoded value stable when
            // constants are reordered; only a rename changes it.
            parcel.writeString(groupJoinOption.name)
        }
    }

    /**
     * Uses the same GroupJoinOption type and the same by-name encoding as ChangeJoinGroupApproval,
     * stored in groupInviteOption.
     */
    data class ChangeInviteToGroupApproval(
        val groupID: String,
        val groupInviteApprovalOperator: String,
        val groupInviteOption: GroupJoinOption
    ) : SystemMessageInfo() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ChangeInviteToGroupApproval> {
                override fun createFromParcel(parcel: Parcel): ChangeInviteToGroupApproval {
                    return ChangeInviteToGroupApproval(
                        groupID = parcel.readString()!!,
                        groupInviteApprovalOperator = parcel.readString()!!,
                        groupInviteOption = GroupJoinOption.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<ChangeInviteToGroupApproval?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(groupInviteApprovalOperator)
            parcel.writeString(groupInviteOption.name)
        }
    }

    /**
     * Only the group and the operator travel; nothing identifying the pinned message is part of
     * this record.
     */
    data class PinGroupMessage(
        val groupID: String,
        val pinGroupMessageOperator: String
    ) : SystemMessageInfo() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PinGroupMessage> {
                override fun createFromParcel(parcel: Parcel): PinGroupMessage {
                    return PinGroupMessage(
                        groupID = parcel.readString()!!,
                        pinGroupMessageOperator = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<PinGroupMessage?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(pinGroupMessageOperator)
        }
    }

    /**
     * Mirrors PinGroupMessage field for field; only the class, and so the CREATOR, tells the two
     * apart.
     */
    data class UnpinGroupMessage(
        val groupID: String,
        val unpinGroupMessageOperator: String
    ) : SystemMessageInfo() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UnpinGroupMessage> {
                override fun createFromParcel(parcel: Parcel): UnpinGroupMessage {
                    return UnpinGroupMessage(
                        groupID = parcel.readString()!!,
                        unpinGroupMessageOperator = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<UnpinGroupMessage?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(unpinGroupMessageOperator)
        }
    }

    /**
     * Layout is string, string, int, int, string, with two boolean flags placed between the
     * operator and the reason.
     */
    data class RecallMessage(
        val groupID: String,
        val recallMessageOperator: String,
        val isRecalledBySelf: Boolean,
        val isInGroup: Boolean,
        val recallReason: String
    ) : SystemMessageInfo() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RecallMessage> {
                override fun createFromParcel(parcel: Parcel): RecallMessage {
                    // isRecalledBySelf is read before isInGroup, matching the write order.
                    // Swapping these two reads would silently exchange the flags with no error,
                    // since both are ints.
                    return RecallMessage(
                        groupID = parcel.readString()!!,
                        recallMessageOperator = parcel.readString()!!,
                        isRecalledBySelf = parcel.readInt() != 0,
                        isInGroup = parcel.readInt() != 0,
                        recallReason = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<RecallMessage?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(recallMessageOperator)
            // Each flag becomes 1 or 0. For example, a recall by self outside a group writes 1
            // then 0.
            parcel.writeInt(if (isRecalledBySelf) 1 else 0)
            parcel.writeInt(if (isInGroup) 1 else 0)
            parcel.writeString(recallReason)
        }
    }

    /**
     * groupOwner is the new owner value, written after the operator who made the change.
     */
    data class ChangeGroupOwner(
        val groupID: String,
        val groupOwnerOperator: String,
        val groupOwner: String
    ) : SystemMessageInfo() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ChangeGroupOwner> {
                override fun createFromParcel(parcel: Parcel): ChangeGroupOwner {
                    return ChangeGroupOwner(
                        groupID = parcel.readString()!!,
                        groupOwnerOperator = parcel.readString()!!,
                        groupOwner = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<ChangeGroupOwner?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(groupOwnerOperator)
            parcel.writeString(groupOwner)
        }
    }

    /**
     * groupIntroduction carries the new text as one string after the operator.
     */
    data class ChangeGroupIntroduction(
        val groupID: String,
        val groupIntroductionOperator: String,
        val groupIntroduction: String
    ) : SystemMessageInfo() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ChangeGroupIntroduction> {
                override fun createFromParcel(parcel: Parcel): ChangeGroupIntroduction {
                    return ChangeGroupIntroduction(
                        groupID = parcel.readString()!!,
                        groupIntroductionOperator = parcel.readString()!!,
                        groupIntroduction = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<ChangeGroupIntroduction?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(groupIntroductionOperator)
            parcel.writeString(groupIntroduction)
        }
    }

    /**
     * groupNotification carries the new text as one string after the operator.
     */
    data class ChangeGroupNotification(
        val groupID: String,
        val groupNotificationOperator: String,
        val groupNotification: String
    ) : SystemMessageInfo() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ChangeGroupNotification> {
                override fun createFromParcel(parcel: Parcel): ChangeGroupNotification {
                    return ChangeGroupNotification(
                        groupID = parcel.readString()!!,
                        groupNotificationOperator = parcel.readString()!!,
                        groupNotification = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<ChangeGroupNotification?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(groupNotificationOperator)
            parcel.writeString(groupNotification)
        }
    }

    /**
     * Two strings followed by a single int flag.
     */
    data class ChangeGroupMuteAll(
        val groupID: String,
        val groupMuteAllOperator: String,
        val isMuteAll: Boolean
    ) : SystemMessageInfo() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ChangeGroupMuteAll> {
                override fun createFromParcel(parcel: Parcel): ChangeGroupMuteAll {
                    return ChangeGroupMuteAll(
                        groupID = parcel.readString()!!,
                        groupMuteAllOperator = parcel.readString()!!,
                        isMuteAll = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<ChangeGroupMuteAll?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(groupID)
            parcel.writeString(groupMuteAllOperator)
            // Writes 1 for true and 0 for false, matching the readInt check in the creator.
            parcel.writeInt(if (isMuteAll) 1 else 0)
        }
    }

    /**
     * A fallback singleton: createFromParcel always returns this same instance, so all Unknown
     * values are identical and compare equal.
     */
    object Unknown : SystemMessageInfo() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Unknown> {
            override fun createFromParcel(parcel: Parcel): Unknown {
                // The marker int is read and discarded only to consume the four bytes
                // writeToParcel put there, which keeps the parcel position aligned for any data
                // that follows. Its value is never checked.
                parcel.readInt()
                return Unknown
            }

            // Returns a null-filled array of the requested size, like the other creators.
            override fun newArray(size: Int): Array<Unknown?> = arrayOfNulls(size)
        }

        /**
         * Zero, because the only content is a plain int with no file descriptors.
         */
        override fun describeContents(): Int = 0

        // Writes a single marker int; the creator reads it back and returns the singleton.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Must stay in step with the single readInt in createFromParcel; writing nothing here
            // while the reader still reads an int would pull four bytes from the next value.
            parcel.writeInt(1)
        }
    }
}
