/*
 * Carries the settings for one search: how a keyword list is combined, whether to search in the
 * cloud, which kinds of results to search, how many to return, and optional filters for users,
 * group members and messages. With no arguments it uses an OR match, no cloud search, all four
 * search types combined, a count of 20 and no filters. Equality, hashing and toString cover all
 * seven fields.
 */
package io.trtc.tuikit.atomicxcore.api.search

data class SearchOption(
    var keywordListMatchType: KeywordListMatchType = KeywordListMatchType.OR,
    var isCloudSearch: Boolean = false,
    var searchType: SearchType = SearchType.Friend
        .or(SearchType.Message)
        .or(SearchType.Group)
        .or(SearchType.GroupMember),
    var searchCount: Int = 20,
    var userFilter: UserSearchFilter? = null,
    var groupMemberFilter: GroupMemberSearchFilter? = null,
    var messageFilter: MessageSearchFilter? = null
) {
    override fun toString(): String {
        return "SearchOption(" +
                "keywordListMatchType=$keywordListMatchType, " +
                "isCloudSearch=$isCloudSearch, " +
                "searchType=$searchType, " +
                "searchCount=$searchCount, " +
                "userFilter=$userFilter, " +
                "groupMemberFilter=$groupMemberFilter, " +
                "messageFilter=$messageFilter)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchOption) return false
        if (keywordListMatchType != other.keywordListMatchType) return false
        if (isCloudSearch != other.isCloudSearch) return false
        if (searchType != other.searchType) return false
        if (searchCount != other.searchCount) return false
        if (userFilter != other.userFilter) return false
        if (groupMemberFilter != other.groupMemberFilter) return false
        if (messageFilter != other.messageFilter) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + keywordListMatchType.hashCode()
        // The Boolean adds 1 for true or 0 for false.
        result = 31 * result + (if (isCloudSearch) 1 else 0)
        result = 31 * result + searchType.hashCode()
        result = 31 * result + searchCount
        // A null filter adds 0, so two options whose filters are both null hash alike, just as
        // equals treats them as equal.
        result = 31 * result + (userFilter?.hashCode() ?: 0)
        result = 31 * result + (groupMemberFilter?.hashCode() ?: 0)
        result = 31 * result + (messageFilter?.hashCode() ?: 0)
        return result
    }
}
