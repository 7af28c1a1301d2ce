package io.trtc.tuikit.atomicxcore.hybridapi.api

import io.trtc.tuikit.atomicxcore.api.contact.ContactInfo
import io.trtc.tuikit.atomicxcore.api.contact.ContactStore
import io.trtc.tuikit.atomicxcore.api.contact.FriendApplicationInfo
import io.trtc.tuikit.atomicxcore.api.contact.UserInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatFailure
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatSuccess

/**
 * Routes bridge requests to a ContactStore by api name. The lists land in the store's state;
 * fetchUserInfo answers with the contacts as data.
 */
internal class ContactAPI {

    fun callAPI(store: ContactStore, request: HybridRequest, callback: (String) -> Unit) {
        val completion = chatCompletionHandler(request, callback)
        val userID = request.param<String>("userID") ?: ""
        when (request.api) {
            "fetchFriendList" -> store.fetchFriendList(completion)
            "fetchBlackList" -> store.fetchBlackList(completion)
            "fetchFriendApplicationList" -> store.fetchFriendApplicationList(completion)
            "addFriend" -> store.addFriend(userID, request.param("remark"), request.param("addWording"), completion)
            "deleteFriend" -> store.deleteFriend(userID, completion)
            "acceptFriendApplication", "refuseFriendApplication" -> {
                // The application comes back as the store sent it, with its raw SDK object.
                val info = request.param<FriendApplicationInfo>("info")
                    ?: return callback(chatFailure(request, 6017, "info is empty"))
                if (request.api == "acceptFriendApplication") store.acceptFriendApplication(info, completion)
                else store.refuseFriendApplication(info, completion)
            }
            "addToBlacklist" -> store.addToBlacklist(userID, completion)
            "removeFromBlacklist" -> store.removeFromBlacklist(userID, completion)
            "fetchUserInfo" -> store.fetchUserInfo(request.stringListParam("userIDList"), object : UserInfoCompletionHandler {
                override fun onSuccess(contactList: List<ContactInfo>) = callback(chatSuccess(request, contactList))
                override fun onFailure(code: Int, desc: String) = callback(chatFailure(request, code, desc))
            })
            "clearFriendApplicationUnreadCount" -> store.clearFriendApplicationUnreadCount(completion)
            "setUserRemark" -> store.setUserRemark(userID, request.param("remark") ?: "", completion)
            "setReceiveMessageOpt" -> store.setReceiveMessageOpt(userID, request.param("opt") ?: ReceiveMessageOpt.RECEIVE, completion)
            else -> callback(chatFailure(request, 6017, "Unknown api: ${request.api} in Contact"))
        }
    }
}
