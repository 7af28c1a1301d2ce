/*
 * Turns a call-record query result into CallInfo entries and stores them, in order, as a
 * LinkedHashSet in the store's userIdSet, then signals completion. An error only forwards the code
 * and message and leaves the stored set as it was.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import com.tencent.cloud.tuikit.engine.call.TUICallDefine.CallRecords
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.call.CallDirection
import io.trtc.tuikit.atomicxcore.api.call.CallInfo

internal class CallRecordsCallback(
    private val store: CallStoreImpl,
    private val completionHandler: CompletionHandler?
) : TUICommonDefine.ValueCallback<Any?> {

    override fun onError(errCode: Int, errMsg: String?) {
        completionHandler?.onFailure(errCode, errMsg ?: "")
    }

    /**
     * A null, non-list or empty result clears the stored set and then calls the completion
     * handler.
     */
    override fun onSuccess(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val callRecordsList = value as? List<CallRecords>
        if (callRecordsList == null || callRecordsList.isEmpty()) {
            store.userIdSet.value = LinkedHashSet<CallInfo>()
            completionHandler?.onSuccess()
            return
        }
        // Each record is mapped field by field. Null strings become empty strings and a null
        // invite list becomes an empty set, so a record with nothing but a call id still gives one
        // entry.
        val historyItems = callRecordsList.map { callRecords ->
            CallInfo(
                callId = callRecords.callId ?: "",
                inviterId = callRecords.inviter ?: "",
                inviteeIds = callRecords.inviteList?.let { LinkedHashSet(it) } ?: LinkedHashSet(),
                chatGroupId = callRecords.groupId ?: "",
                mediaType = CallModelConverter.toCallMediaType(callRecords.mediaType),
                result = when (callRecords.result) {
                    CallRecords.Result.Incoming -> CallDirection.Incoming
                    CallRecords.Result.Outgoing -> CallDirection.Outgoing
                    CallRecords.Result.Missed -> CallDirection.Missed
                    CallRecords.Result.Unknown -> CallDirection.Unknown
                },
                startTime = callRecords.beginTime.toLong(),
                duration = callRecords.totalTime.toLong()
            )
        }
        store.userIdSet.value = LinkedHashSet(historyItems)
        completionHandler?.onSuccess()
    }
}
