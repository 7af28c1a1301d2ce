package io.trtc.tuikit.atomicxcore.api.search

/**
 * groupIDList defaults to empty, so a no-argument instance can be built.
 */
data class GroupMemberSearchFilter(
    /**
     * List of group IDs to search within
     */
    var groupIDList: List<String> = emptyList(),
)
