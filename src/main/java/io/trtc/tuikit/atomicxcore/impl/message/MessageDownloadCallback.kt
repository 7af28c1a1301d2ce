/*
 * Reports the progress and result of a message download back to the store, storing the downloaded
 * file's path in the message body on success.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.message.MessageBody
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo

/**
 * Handles message download progress and status.
 */
internal open class MessageDownloadCallback(
    private val store: MessageListStoreImpl,
    private val message: MessageInfo,
    private val handler: CompletionHandler?,
    private val filePath: String,
    private val update: (MessageBody) -> MessageBody = MessageBodyContentCopier(filePath)
) : V2TIMDownloadCallback {
    override fun onSuccess() {
        // The local path goes into the body (filePath unless told otherwise) before the caller
        // hears of success.
        store.updateMessageBody(message, update)
        handler?.onSuccess()
    }

    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo) {
        // Multiplying before dividing keeps whole percents, for example 512 of 2048 bytes gives
        // 51200 / 2048 = 25.
        val progress = (progressInfo.currentSize * 100 / progressInfo.totalSize).toInt()
        store.updateMessageStatus(message.msgID, progress)
    }

    override fun onError(code: Int, desc: String) {
        // The progress drops back to 0, so the message no longer shows a partial download.
        store.updateMessageStatus(message.msgID, 0)
        handler?.onFailure(code, desc)
    }
}
