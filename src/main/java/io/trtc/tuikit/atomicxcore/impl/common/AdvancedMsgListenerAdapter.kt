package io.trtc.tuikit.atomicxcore.impl.common

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageExtension
import com.tencent.imsdk.v2.V2TIMMessageReactionChangeInfo
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import java.lang.ref.WeakReference

/**
 * Registered with the SDK in place of a store's listener, which it holds weakly: once the store is
 * gone, events stop here instead of keeping the store alive.
 */
internal class AdvancedMsgListenerAdapter(listener: V2TIMAdvancedMsgListener) : V2TIMAdvancedMsgListener() {
    private val ref = WeakReference(listener)

    override fun onRecvNewMessage(msg: V2TIMMessage) { ref.get()?.onRecvNewMessage(msg) }
    override fun onRecvMessageReadReceipts(receiptList: List<V2TIMMessageReceipt>) { ref.get()?.onRecvMessageReadReceipts(receiptList) }
    override fun onRecvMessageRevoked(msgID: String, operateUser: V2TIMUserFullInfo?, reason: String?) { ref.get()?.onRecvMessageRevoked(msgID, operateUser, reason) }
    override fun onRecvMessageModified(msg: V2TIMMessage) { ref.get()?.onRecvMessageModified(msg) }
    override fun onRecvMessageExtensionsChanged(msgID: String, extensions: List<V2TIMMessageExtension>) { ref.get()?.onRecvMessageExtensionsChanged(msgID, extensions) }
    override fun onRecvMessageExtensionsDeleted(msgID: String, extensionKeys: List<String>) { ref.get()?.onRecvMessageExtensionsDeleted(msgID, extensionKeys) }
    override fun onRecvMessageReactionsChanged(changeInfos: List<V2TIMMessageReactionChangeInfo>) { ref.get()?.onRecvMessageReactionsChanged(changeInfos) }
}
