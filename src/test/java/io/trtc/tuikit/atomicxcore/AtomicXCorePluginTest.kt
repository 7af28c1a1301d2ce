package io.trtc.tuikit.atomicxcore

import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.selsaren.app.DartSide
import com.tencent.imsdk.standin.ImServer
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.StandardMethodCodec
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import io.trtc.tuikit.atomicxcore.impl.group.GroupMemberStoreImpl
import io.trtc.tuikit.atomicxcore.impl.group.RemoveMembersCoroutine
import io.trtc.tuikit.atomicxcore.impl.message.awaitAllCompletion
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.security.MessageDigest

/**
 * The atomic_x_core channel as the Dart side drives it: JSON requests to the stores, events back;
 * then the store helpers that no request reaches yet.
 */
@RunWith(RobolectricTestRunner::class)
class AtomicXCorePluginTest {
    private val app = RuntimeEnvironment.getApplication()
    private val gson = Gson()
    private lateinit var engine: FlutterEngine
    private val events = mutableListOf<Pair<String, JsonObject>>()

    @Before
    fun setUp() {
        ImServer.get().reset()
        engine = FlutterEngine(app)
        engine.dartExecutor.setDartHandler(CHANNEL) { message, reply ->
            val args = StandardMethodCodec.INSTANCE.decodeMethodCall(message).arguments as Map<*, *>
            val key = JsonParser.parseString(args["key"] as String).asJsonObject
            events += key["name"].asString to JsonParser.parseString(args["params"] as String).asJsonObject
            reply.reply(null)
        }
        LoginStore.shared.login(app, 1400000001, "alice", "sig", null)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun storeParams(store: String, params: Map<String, Any>) = gson.toJson(mapOf("storeName" to store) + params)

    private fun callJson(json: String): JsonObject =
        JsonParser.parseString(DartSide.call(engine, CHANNEL, "callAPI", json).result as String).asJsonObject

    private fun call(api: String, store: String, storeParams: Map<String, Any> = emptyMap(), params: Map<String, Any?> = emptyMap()) =
        callJson(gson.toJson(mapOf("api" to api, "params" to params + ("createStoreParams" to storeParams(store, storeParams)))))

    private fun listen(store: String, name: String, storeParams: Map<String, Any> = emptyMap()) {
        val key = mapOf("store" to store, "name" to name, "params" to mapOf("createStoreParams" to storeParams(store, storeParams)))
        DartSide.call(engine, CHANNEL, "addListener", gson.toJson(key))
    }

    private fun last(name: String) = events.last { it.first == name }.second[name]

    private fun texts(name: String) = last(name).asJsonArray.map { it.asJsonObject["messageBody"].asJsonObject["text"].asString }

    private fun sendText(text: String) {
        val message = mapOf("messageType" to 1, "messageBody" to mapOf("text" to text))
        assertEquals(0, call("sendMessage", "MessageInput", BOB, mapOf("message" to message))["code"].asInt)
    }

    @Test
    fun sentMessageIsListedByFetchAndReceivedOneReachesTheListener() {
        assertEquals(0, call("createStore", "MessageInput", BOB)["code"].asInt)
        sendText("hi")
        call("createStore", "MessageList", BOB_HISTORY)
        listen("MessageList", "messageList", BOB_HISTORY)
        assertEquals(0, call("fetchMessageList", "MessageList", BOB_HISTORY)["code"].asInt)
        assertEquals(listOf("hi"), texts("messageList"))

        ImServer.get().sendC2CTextAs("bob", "alice", "yo")
        idle()
        assertEquals(listOf("hi", "yo"), texts("messageList"))
    }

    @Test
    fun fetchingBothWaysMergesAroundTheAnchorOldestFirst() {
        call("createStore", "MessageInput", BOB)
        listOf("a", "b", "c", "d", "e").forEach { sendText(it) }
        call("createStore", "MessageList", BOB_HISTORY)
        listen("MessageList", "messageList", BOB_HISTORY)
        call("fetchMessageList", "MessageList", BOB_HISTORY)
        val anchor = gson.fromJson(last("messageList").asJsonArray[2], Map::class.java)
        val option = mapOf("direction" to 3, "message" to anchor)
        assertEquals(0, call("fetchMessageList", "MessageList", BOB_HISTORY, mapOf("option" to option))["code"].asInt)
        assertEquals(listOf("a", "b", "c", "d", "e"), texts("messageList"))
    }

    @Test
    fun mediaIsCopiedUnderItsSha256BeforeSending() {
        val image = File(app.cacheDir, "photo.png").apply { writeText("not really a png") }
        val hash = MessageDigest.getInstance("SHA-256").digest(image.readBytes()).joinToString("") { "%02X".format(it) }
        call("createStore", "MessageInput", BOB)
        val message = mapOf("messageType" to 2, "messageBody" to mapOf("originalImagePath" to image.path))
        assertEquals(0, call("sendMessage", "MessageInput", BOB, mapOf("message" to message))["code"].asInt)
        assertTrue(File(app.externalCacheDir ?: app.cacheDir, "hybrid_media/$hash.png").exists())
    }

    @Test
    fun conversationListFollowsMessagesAndClearingEmptiesTheMessageList() {
        call("createStore", "MessageInput", BOB)
        sendText("hi")
        call("createStore", "ConversationList")
        listen("ConversationList", "conversationList")
        assertEquals(0, call("fetchConversationList", "ConversationList")["code"].asInt)
        assertEquals("c2c_bob", last("conversationList").asJsonArray.single().asJsonObject["conversationID"].asString)

        call("createStore", "MessageList", BOB_HISTORY)
        listen("MessageList", "messageList", BOB_HISTORY)
        call("fetchMessageList", "MessageList", BOB_HISTORY)
        assertEquals(0, call("clearConversationMessages", "ConversationList", params = mapOf("conversationID" to "c2c_bob"))["code"].asInt)
        assertEquals(emptyList<String>(), texts("messageList"))
    }

    @Test
    fun searchFindsSentMessages() {
        call("createStore", "MessageInput", BOB)
        sendText("hello world")
        call("createStore", "Search")
        listen("Search", "messageResultTotalCount")
        val option = mapOf("searchType" to 0x10)
        assertEquals(0, call("search", "Search", params = mapOf("keywordList" to listOf("world"), "option" to option))["code"].asInt)
        assertEquals(1, last("messageResultTotalCount").asInt)
    }

    @Test
    fun aGroupWhoseIdHoldsTheGroupPrefixGetsTheMessage() {
        ImServer.get().createGroupAs("bob", "Work", "study_group_3", "study")
        ImServer.get().joinGroupAs("alice", "study_group_3")
        val group = mapOf("conversationID" to "group_study_group_3")
        call("createStore", "MessageInput", group)
        val message = mapOf("messageType" to 1, "messageBody" to mapOf("text" to "hi"))
        assertEquals(0, call("sendMessage", "MessageInput", group, mapOf("message" to message))["code"].asInt)
    }

    @Test
    fun friendApplicationAcceptedComesBackAsFriend() {
        ImServer.get().addFriendAs("bob", "alice", "hello")
        idle()
        call("createStore", "Contact")
        listen("Contact", "friendApplicationList")
        listen("Contact", "friendList")
        call("fetchFriendApplicationList", "Contact")
        val application = last("friendApplicationList").asJsonArray.single()
        assertEquals(0, call("acceptFriendApplication", "Contact", params = mapOf("info" to gson.fromJson(application, Map::class.java)))["code"].asInt)
        call("fetchFriendList", "Contact")
        assertEquals("bob", last("friendList").asJsonArray.single().asJsonObject["userID"].asString)
        // A blocked friend stays blocked when its profile (here the remark) changes.
        assertEquals(0, call("addToBlacklist", "Contact", params = mapOf("userID" to "bob"))["code"].asInt)
        assertEquals(0, call("setUserRemark", "Contact", params = mapOf("userID" to "bob", "remark" to "Bobby"))["code"].asInt)
        val bob = last("friendList").asJsonArray.single().asJsonObject
        assertEquals("Bobby", bob["remark"].asString)
        assertEquals(true, bob["isInBlacklist"]?.takeUnless { it.isJsonNull }?.asBoolean)
    }

    @Test
    fun friendRequestFromAnotherUserArrivesAsAnEvent() {
        call("createStore", "Contact")
        listen("Contact", "friendApplicationList")
        ImServer.get().addFriendAs("bob", "alice", "hello")
        idle()
        assertEquals("hello", last("friendApplicationList").asJsonArray.single().asJsonObject["addWording"].asString)
    }

    @Test
    fun createdGroupIsJoinedAndListsItsMembers() {
        call("createStore", "Group")
        listen("Group", "joinedGroupList")
        val created = call("createGroup", "Group", params = mapOf("groupType" to "Work", "groupName" to "team", "memberList" to listOf("bob")))
        val groupID = created["data"].asJsonObject["data"].asString
        call("fetchJoinedGroupList", "Group")
        assertEquals(groupID, last("joinedGroupList").asJsonArray.single().asJsonObject["groupID"].asString)

        val members = mapOf("groupID" to groupID)
        call("createStore", "GroupMember", members)
        listen("GroupMember", "groupMemberList", members)
        assertEquals(0, call("fetchGroupMemberList", "GroupMember", members, mapOf("role" to 0))["code"].asInt)
        assertEquals(setOf("alice", "bob"), last("groupMemberList").asJsonArray.map { it.asJsonObject["userID"].asString }.toSet())
    }

    @Test
    fun conversationGroupIsCreated() {
        call("createStore", "MessageInput", BOB)
        sendText("hi")
        call("createStore", "ConversationGroup")
        listen("ConversationGroup", "groupList")
        val params = mapOf("groupName" to "close", "conversationIDList" to listOf("c2c_bob"))
        assertEquals(0, call("createGroup", "ConversationGroup", params = params)["code"].asInt)
        assertEquals("close", last("groupList").asJsonArray.single().asString)
    }

    @Test
    fun aNameThatStartsWithABraceIsKeptAsText() {
        call("createStore", "ConversationGroup")
        listen("ConversationGroup", "groupList")
        assertEquals(0, call("createGroup", "ConversationGroup", params = mapOf("groupName" to "{close}"))["code"].asInt)
        assertEquals("{close}", last("groupList").asJsonArray.single().asString)
    }

    @Test
    fun recalledMessageTurnsIntoARecallInTheList() {
        call("createStore", "MessageInput", BOB)
        sendText("oops")
        call("createStore", "MessageList", BOB_HISTORY)
        listen("MessageList", "messageList", BOB_HISTORY)
        call("fetchMessageList", "MessageList", BOB_HISTORY)
        val action = mapOf("message" to gson.fromJson(last("messageList").asJsonArray.single(), Map::class.java))
        assertEquals(0, call("createStore", "MessageAction", action)["code"].asInt)
        assertEquals(0, call("recallMessage", "MessageAction", action)["code"].asInt)
        // 7: SYSTEM, the recall notice.
        assertEquals(7, last("messageList").asJsonArray.single().asJsonObject["messageType"].asInt)
    }

    @Test
    fun deviceApiOpensTheCameraAndItsStateIsSent() {
        DartSide.call(engine, CHANNEL, "addListener", gson.toJson(mapOf("type" to "state", "store" to "DeviceStore", "name" to "isFrontCamera")))
        assertEquals(0, callJson(gson.toJson(mapOf("api" to "switchCamera", "params" to mapOf("isFront" to false))))["code"].asInt)
        idle()
        assertEquals(false, last("isFrontCamera").asBoolean)
    }

    @Test
    fun requestsThatReachNoStoreAreRefused() {
        // An unknown store name is no chat store, and no other API answers createStore.
        val unknown = call("createStore", "Nope")
        assertEquals(6017, unknown["code"].asInt)
        // A chat request before createStore, an api the store lacks, a request that is no JSON.
        assertEquals("Chat store instance not found, call createStore first or check the parameters",
            call("fetchConversationList", "ConversationList")["message"].asString)
        call("createStore", "ConversationList")
        assertEquals(6017, call("fly", "ConversationList")["code"].asInt)
        assertEquals(6017, callJson("{")["code"].asInt)
        // A MessageAction store needs its message.
        assertEquals(6017, call("createStore", "MessageAction")["code"].asInt)
    }

    @Test
    fun removingMembersTakesThemOutOfTheGroup() {
        ImServer.get().createGroupAs("alice", "Work", "team_1", "team")
        ImServer.get().joinGroupAs("bob", "team_1")
        val store = GroupMemberStoreImpl("team_1")
        val result = Result()
        CoroutineScope(Dispatchers.Main).launch { RemoveMembersCoroutine(store, listOf("bob"), result).run() }
        idle()
        store.fetchGroupMemberList(GroupMemberRole.ALL)
        idle()
        assertEquals(true, result.ok)
        assertEquals(listOf("alice"), store.getGroupMemberState().groupMemberList.value.map { it.userID })
    }

    @Test
    fun aFailureThatIsNoApiErrorIsReportedAsAFailure() {
        val result = Result()
        val results = listOf(CompletableDeferred(kotlin.Result.success(Unit)), CompletableDeferred(kotlin.Result.failure<Unit>(IllegalStateException("disk full"))))
        runBlocking { awaitAllCompletion(results, result) }
        assertEquals(false, result.ok)
        assertEquals(-1, result.code)
    }

    private companion object {
        const val CHANNEL = "atomic_x_core"
        val BOB = mapOf("conversationID" to "c2c_bob")
        val BOB_HISTORY = mapOf("conversationID" to "c2c_bob", "messageListType" to 0)
    }
}
