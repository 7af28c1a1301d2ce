/*
 * Runs keyword searches over users, friends, groups, group members and messages through the IM SDK
 * and publishes each kind of result as a count, a has-more flag and a list in state flows. search
 * validates the request, stores the keywords and option, resets the state of each requested type
 * and launches parallelSearch. searchMore continues exactly one type using the stored option. The
 * suspend helpers wrap SDK callbacks with suspendCoroutine, and the callback objects receive the
 * store and the continuation. Message search pages either by an SDK cursor (cloud) or by a page
 * index kept as a string in the same cursor (local), then fills in conversation names and merges
 * pages.
 */
package io.trtc.tuikit.atomicxcore.impl.search

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMFriendSearchParam
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberSearchParam
import com.tencent.imsdk.v2.V2TIMGroupSearchParam
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageSearchParam
import com.tencent.imsdk.v2.V2TIMMessageSearchResult
import com.tencent.imsdk.v2.V2TIMMessageSearchResultItem
import com.tencent.imsdk.v2.V2TIMUserSearchParam
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupJoinOption
import io.trtc.tuikit.atomicxcore.api.group.GroupType
import io.trtc.tuikit.atomicxcore.api.message.MessageType
import io.trtc.tuikit.atomicxcore.api.group.GroupMember
import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import io.trtc.tuikit.atomicxcore.api.search.FriendSearchInfo
import io.trtc.tuikit.atomicxcore.api.search.GroupSearchInfo
import io.trtc.tuikit.atomicxcore.api.search.KeywordListMatchType
import io.trtc.tuikit.atomicxcore.api.search.MessageSearchResultItem
import io.trtc.tuikit.atomicxcore.api.search.SearchOption
import io.trtc.tuikit.atomicxcore.api.search.SearchState
import io.trtc.tuikit.atomicxcore.api.search.SearchStore
import io.trtc.tuikit.atomicxcore.api.search.SearchType
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics
import io.trtc.tuikit.atomicxcore.impl.common.DataReport
import io.trtc.tuikit.atomicxcore.impl.common.ImMessageConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SearchStoreImpl : SearchStore() {

    /**
     * Read-only view of the mutable flows below, built once in init; callers observe it while this
     * class alone writes the flows.
     */
    override val searchState: SearchState

    /**
     * SupervisorJob keeps one failed search coroutine from cancelling the scope, and
     * Dispatchers.Main runs every launched search, so cursor and flow updates start on the main
     * thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // 用户
    internal val usersFlow = MutableStateFlow<List<UserProfile>>(emptyList())
    internal val userCountFlow = MutableStateFlow(0)
    /**
     * Has-more flags start true and are set back to true on every reset, so a type that has not
     * been searched yet reads as having more.
     */
    internal val userHasMoreFlow = MutableStateFlow(true)

    // 好友
    internal val friendsFlow = MutableStateFlow<List<FriendSearchInfo>>(emptyList())
    internal val friendCountFlow = MutableStateFlow(0)
    internal val friendHasMoreFlow = MutableStateFlow(true)

    // 群聊
    @JvmField internal val groupsFlow = MutableStateFlow<List<GroupSearchInfo>>(emptyList())
    @JvmField internal val groupCountFlow = MutableStateFlow(0)
    @JvmField internal val groupHasMoreFlow = MutableStateFlow(true)

    // 群成员
    internal val groupMembersFlow = MutableStateFlow<Map<String, List<GroupMember>>>(emptyMap())
    internal val groupMemberCountFlow = MutableStateFlow(0)
    internal val groupMemberHasMoreFlow = MutableStateFlow(true)

    // 消息
    internal val messagesFlow = MutableStateFlow<List<MessageSearchResultItem>>(emptyList())
    internal val messageCountFlow = MutableStateFlow(0)
    internal val messageHasMoreFlow = MutableStateFlow(true)

    /**
     * The keywords and option of the last accepted search; searchOption stays null until then,
     * which searchMore checks.
     */
    internal var keywordList: List<String> = emptyList()
    internal var searchOption: SearchOption? = null
    /**
     * An empty cursor means the next request is a first page. messageCursor holds either a cloud
     * cursor or a local page index as a decimal string, e.g. "2". Friends have no cursor because
     * friend search sends no count or cursor.
     */
    internal var userCursor = ""
    internal var groupCursor = ""
    internal var groupMemberCursor = ""
    internal var messageCursor = ""

    init {
        searchState = SearchState(
            usersFlow.asStateFlow(),
            userCountFlow.asStateFlow(),
            userHasMoreFlow.asStateFlow(),
            friendsFlow.asStateFlow(),
            friendCountFlow.asStateFlow(),
            friendHasMoreFlow.asStateFlow(),
            groupsFlow.asStateFlow(),
            groupCountFlow.asStateFlow(),
            groupHasMoreFlow.asStateFlow(),
            groupMembersFlow.asStateFlow(),
            groupMemberCountFlow.asStateFlow(),
            groupMemberHasMoreFlow.asStateFlow(),
            messagesFlow.asStateFlow(),
            messageCountFlow.asStateFlow(),
            messageHasMoreFlow.asStateFlow(),
        )
    }

    // ---- search ----
    override fun search(keywordList: List<String>, option: SearchOption, completion: CompletionHandler?) {
        // The metric is reported before validation, so rejected calls are counted too.
        DataReport.reportAtomicMetrics(AtomicMetrics.SEARCH)
        if (keywordList.isEmpty()) { completion?.onFailure(6017, "Keyword list cannot be empty"); return }
        // searchType is a bit set; a value of 0 means no type is selected.
        if (option.searchType.value == 0) { completion?.onFailure(6017, "Search type cannot be empty"); return }
        // Only zero is rejected here; local message paging divides by searchCount, which this
        // check keeps from being zero.
        if (option.searchCount == 0) { completion?.onFailure(6017, "Search count must be greater than 0"); return }

        // Stored before launching, so searchMore and the staleness check in searchMessages see the
        // newest search.
        this.keywordList = keywordList
        this.searchOption = option

        // 重置各类型状态
        if (option.searchType.contains(SearchType.User)) {
            // Only requested types are reset; a type left out of the option keeps its previous
            // results and cursor.
            userCursor = ""; usersFlow.value = emptyList(); userCountFlow.value = 0; userHasMoreFlow.value = true
        }
        if (option.searchType.contains(SearchType.Friend)) {
            friendsFlow.value = emptyList(); friendCountFlow.value = 0; friendHasMoreFlow.value = true
        }
        if (option.searchType.contains(SearchType.Group)) {
            groupCursor = ""; groupsFlow.value = emptyList(); groupCountFlow.value = 0; groupHasMoreFlow.value = true
        }
        if (option.searchType.contains(SearchType.GroupMember)) {
            groupMemberCursor = ""; groupMembersFlow.value = emptyMap(); groupMemberCountFlow.value = 0; groupMemberHasMoreFlow.value = true
        }
        if (option.searchType.contains(SearchType.Message)) {
            messageCursor = ""; messagesFlow.value = emptyList(); messageCountFlow.value = 0; messageHasMoreFlow.value = true
        }

        // The list order is fixed as User, Friend, Group, GroupMember, Message, whatever order the
        // flags were combined in.
        val searchTypes = mutableListOf<SearchType>().also { list ->
            if (option.searchType.contains(SearchType.User)) list.add(SearchType.User)
            if (option.searchType.contains(SearchType.Friend)) list.add(SearchType.Friend)
            if (option.searchType.contains(SearchType.Group)) list.add(SearchType.Group)
            if (option.searchType.contains(SearchType.GroupMember)) list.add(SearchType.GroupMember)
            if (option.searchType.contains(SearchType.Message)) list.add(SearchType.Message)
        }
        // The keyword list and option are passed as values, not read back from the fields inside
        // the coroutine.
        scope.launch { parallelSearch(searchTypes, completion, this@SearchStoreImpl, keywordList, option) }
    }

    override fun searchMore(searchType: SearchType, completion: CompletionHandler?) {
        // Without a prior search there is no option to page with, so the call fails with the same
        // 6017 code.
        val option = searchOption ?: run {
            completion?.onFailure(6017, "Please call search first"); return
        }
        // countOneBits accepts exactly one flag; a value with bits 0b101 has two set bits and is
        // rejected.
        if (searchType.value == 0 || searchType.value.countOneBits() != 1) {
            completion?.onFailure(6017, "searchMore only supports single search type"); return
        }
        // Runs with the stored option, so paging keeps the filters and page size of the original
        // search.
        scope.launch { searchMore(searchType, this@SearchStoreImpl, option, completion) }
    }

    // ---- User ----
    internal suspend fun searchUsers(keywords: List<String>, option: SearchOption) = suspendCoroutine<Unit> { cont ->
        val param = V2TIMUserSearchParam().apply {
            keywordList = keywords
            option.userFilter?.let { f ->
                gender = f.gender.value
                minBirthday = f.minBirthday
                // maxBirthday is optional and narrowed with toInt, while minBirthday is assigned
                // unchanged.
                f.maxBirthday?.let { maxBirthday = it.toInt() }
            }
            searchCount = option.searchCount
            // After a reset in search this is empty, which requests the first page.
            searchCursor = userCursor
        }
        V2TIMManager.getInstance().searchUsers(param, UserSearchCallback(this, cont))
    }

    // ---- Group ----
    internal suspend fun searchGroups(keywords: List<String>, option: SearchOption) = suspendCoroutine<Unit> { cont ->
        val param = V2TIMGroupSearchParam().apply { keywordList = keywords }
        // Cloud search sends a page size, cursor and match type; local search sends none of these
        // and matches group ID and group name.
        if (option.isCloudSearch) {
            param.searchCount = option.searchCount
            param.searchCursor = groupCursor
            // 0: OR, 1: AND
            param.keywordListMatchType =
                if (option.keywordListMatchType == KeywordListMatchType.OR) 0
                else 1
            V2TIMManager.getGroupManager().searchCloudGroups(param, GroupSearchCallback(this, cont))
        } else {
            param.setSearchGroupID(true)
            param.setSearchGroupName(true)
            V2TIMManager.getGroupManager().searchGroups(param, LocalGroupSearchCallback(this, cont))
        }
    }

    /**
     * Friend search always matches user ID, nickname and remark and sends no page size or cursor.
     */
    internal suspend fun searchFriends2(keywords: List<String>) = suspendCoroutine<Unit> { cont ->
        val param = V2TIMFriendSearchParam().apply {
            keywordList = keywords
            setSearchUserID(true)
            setSearchNickName(true)
            setSearchRemark(true)
        }
        V2TIMManager.getFriendshipManager().searchFriends(param, FriendSearchCallback(this, cont))
    }

    internal suspend fun searchGroupMembers2(keywords: List<String>, option: SearchOption) = suspendCoroutine<Unit> { cont ->
        val param = V2TIMGroupMemberSearchParam().apply {
            keywordList = keywords
            // An empty ID list leaves groupIDList unset, the same as having no filter.
            option.groupMemberFilter?.groupIDList?.let { ids ->
                if (ids.isNotEmpty()) groupIDList = ids
            }
        }
        // The same cloud/local split as groups: cloud pages by groupMemberCursor, local matches
        // user ID, nickname, remark and name card.
        if (option.isCloudSearch) {
            param.searchCount = option.searchCount
            param.searchCursor = groupMemberCursor
            // 0: OR, 1: AND
            param.keywordListMatchType =
                if (option.keywordListMatchType == KeywordListMatchType.OR) 0
                else 1
            V2TIMManager.getGroupManager().searchCloudGroupMembers(param, GroupMemberSearchCallback(this, cont))
        } else {
            param.setSearchMemberUserID(true)
            param.setSearchMemberNickName(true)
            param.setSearchMemberRemark(true)
            param.setSearchMemberNameCard(true)
            V2TIMManager.getGroupManager().searchGroupMembers(param, GroupMemberSearchCallback2(this, cont))
        }
    }

    // ---- Message helpers ----
    private suspend fun fillConversationNames(items: List<MessageSearchResultItem>): List<MessageSearchResultItem> {
        // Both early returns skip the conversation lookup when there is nothing to look up.
        if (items.isEmpty()) return items
        // Blank IDs are dropped and duplicates collapsed, so items in c1, c1 and c2 request only
        // [c1, c2].
        val conversationIds = items.map { it.conversationID }.filter { it.isNotEmpty() }.distinct()
        if (conversationIds.isEmpty()) return items

        val conversationMap = suspendCoroutine<Map<String, V2TIMConversation>> { cont ->
            V2TIMManager.getConversationManager().getConversationList(conversationIds, ConversationListCallback(cont))
        }

        // An item whose conversation is missing from the map keeps the empty name and avatar set
        // by toMessageSearchResultItem; null SDK values also become empty strings.
        return items.map { item ->
            val conv = conversationMap[item.conversationID]
            if (conv != null) item.copy(conversationShowName = conv.showName ?: "", conversationAvatarURL = conv.faceUrl ?: "")
            else item
        }
    }

    /**
     * Returns null when the SDK group has no ID so callers can skip it; every other null field
     * becomes an empty string.
     */
    fun toGroupSearchInfo(info: V2TIMGroupInfo): GroupSearchInfo? {
        val id = info.groupID ?: return null
        return GroupSearchInfo(
            id,
            GroupType.parse(info.groupType ?: ""),
            info.groupName ?: "",
            info.memberCount,
            info.faceUrl ?: "",
            info.introduction ?: "",
            GroupJoinOption.parse(info.groupAddOpt),
            GroupJoinOption.parse(info.groupApproveOpt),
        )
    }

    /**
     * Unlike the other helpers, this function updates the message flows itself instead of handing
     * the SDK result to a callback object.
     */
    internal suspend fun searchMessages(keywordList: List<String>, option: SearchOption) {
        val param = V2TIMMessageSearchParam().apply {
            this.keywordList = keywordList
            option.messageFilter?.let { f ->
                conversationID = f.conversationID
                searchTimePosition = f.searchTimePosition
                searchTimePeriod = f.searchTimePeriod
                senderUserIDList = f.senderUserIDList
                // Message types without a branch here are sent as V2TIM_ELEM_TYPE_NONE.
                messageTypeList = f.messageTypeList?.map { type ->
                    when (type) {
                        MessageType.TEXT -> V2TIMMessage.V2TIM_ELEM_TYPE_TEXT
                        MessageType.IMAGE -> V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE
                        MessageType.VIDEO -> V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO
                        MessageType.SOUND -> V2TIMMessage.V2TIM_ELEM_TYPE_SOUND
                        MessageType.FILE -> V2TIMMessage.V2TIM_ELEM_TYPE_FILE
                        MessageType.FACE -> V2TIMMessage.V2TIM_ELEM_TYPE_FACE
                        MessageType.SYSTEM -> V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS
                        MessageType.CUSTOM -> V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM
                        else -> V2TIMMessage.V2TIM_ELEM_TYPE_NONE
                    }
                }
            }
        }

        // True when the filter names one conversation; later pages are then merged into a single
        // result item instead of appended.
        val isSpecific = !option.messageFilter?.conversationID.isNullOrEmpty()

        if (option.isCloudSearch) {
            param.searchCount = option.searchCount
            param.searchCursor = messageCursor
            // Snapshot of the cursor this request was sent with, compared after the await to
            // detect a newer request.
            val requestCursor = messageCursor
            val isFirstPage = requestCursor.isEmpty()

            val searchResult = suspendCoroutine<V2TIMMessageSearchResult> { cont ->
                V2TIMManager.getMessageManager().searchCloudMessages(param, CloudMessageSearchCallback(cont))
            }

            // A newer search or page started while waiting; its results take precedence.
            if (searchOption !== option || messageCursor != requestCursor) return
            // A null cursor from the SDK becomes empty, which both ends paging and makes hasMore
            // false.
            messageCursor = searchResult.searchCursor ?: ""
            val items = searchResult.messageSearchResultItems?.map { toMessageSearchResultItem(it) } ?: emptyList()

            val totalCount = searchResult.totalCount
            val hasMore = messageCursor.isNotEmpty()

            // Names are fetched for every first page and for every page spanning conversations;
            // later pages of a specific conversation merge into an item that already has its name.
            val enriched = if (isFirstPage || !isSpecific) fillConversationNames(items) else items
            updateMessageResults(isFirstPage, isSpecific, enriched, totalCount, hasMore)
        } else {
            // An empty or non-numeric cursor parses to page 0.
            val pageIndex = messageCursor.toIntOrNull() ?: 0
            param.pageIndex = pageIndex
            param.pageSize = option.searchCount

            val searchResult = suspendCoroutine<V2TIMMessageSearchResult> { cont ->
                V2TIMManager.getMessageManager().searchLocalMessages(param, LocalMessageSearchCallback(cont))
            }

            val isFirstPage = pageIndex == 0
            val items = searchResult.messageSearchResultItems?.map { toMessageSearchResultItem(it) } ?: emptyList()

            val totalCount = searchResult.totalCount
            val pageSize = option.searchCount
            // Ceiling division: totalCount 25 with pageSize 10 gives 3 pages, so page 1 has more
            // (2 < 3) and page 2 does not; totalCount 0 gives 0 pages and no more.
            val totalPages = if (totalCount % pageSize == 0) totalCount / pageSize else totalCount / pageSize + 1
            val hasMore = pageIndex + 1 < totalPages
            // The cursor advances even when hasMore is false.
            messageCursor = (pageIndex + 1).toString()

            val enriched = if (isFirstPage || !isSpecific) fillConversationNames(items) else items
            updateMessageResults(isFirstPage, isSpecific, enriched, totalCount, hasMore)
        }
    }

    private fun updateMessageResults(
        isFirstPage: Boolean, isSpecific: Boolean,
        items: List<MessageSearchResultItem>, totalCount: Int, hasMore: Boolean
    ) {
        val currentItems = messagesFlow.value
        // A first page replaces the whole list, dropping results from any earlier search.
        if (isFirstPage) {
            messagesFlow.value = items
        } else if (isSpecific) {
            // For one conversation only the last item of each page is used: message counts are
            // added and message lists concatenated into a one-item list; if either side is empty
            // the list stays unchanged.
            if (currentItems.isNotEmpty() && items.isNotEmpty()) {
                val last = currentItems.last()
                val newLast = items.last()
                val merged = last.copy(
                    messageCount = last.messageCount + newLast.messageCount,
                    messageList = last.messageList + newLast.messageList,
                )
                messagesFlow.value = listOf(merged)
            }
        } else {
            // Pages that span conversations are appended as they are, without removing repeated
            // conversations.
            messagesFlow.value = currentItems + items
        }
        // Count and has-more always come from the latest page, even when the list itself was left
        // unchanged.
        messageCountFlow.value = totalCount
        messageHasMoreFlow.value = hasMore
    }

    /**
     * Name and avatar start empty and are filled in later by fillConversationNames.
     */
    private fun toMessageSearchResultItem(item: V2TIMMessageSearchResultItem): MessageSearchResultItem =
        MessageSearchResultItem(
            conversationID = item.conversationID ?: "",
            conversationShowName = "",
            conversationAvatarURL = "",
            messageCount = item.messageCount,
            messageList = item.messageList?.map { ImMessageConverter.toMessageInfo(it) } ?: emptyList(),
        )
}
