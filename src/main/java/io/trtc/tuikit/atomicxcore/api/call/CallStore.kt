package io.trtc.tuikit.atomicxcore.api.call

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.call.CallStoreImpl

/**
 * Being abstract, this class cannot be instantiated directly; shared supplies the instance from
 * CallStoreImpl. Every operation's completion parameter is nullable.
 */
abstract class CallStore {
    /**
     * Reactive CallState, automatically updated when state changes
     */
    abstract val observerState: CallState

    /**
     * Add event listener
     */
    abstract fun addListener(listener: CallListener)

    /**
     * Remove event listener
     */
    abstract fun removeListener(listener: CallListener)

    /**
     * Initiate a call
     * @param userIdList List of user IDs to call
     * @param mediaType Call media type (audio/video)
     * @param params Call parameters
     * @param completion Result callback, returns error code and message
     */
    abstract fun calls(userIdList: List<String>, mediaType: CallMediaType, params: CallParams?, completion: CompletionHandler?)

    /**
     * Join an existing call
     * @param callId Call ID
     * @param completion Result callback, returns error code and message
     */
    abstract fun join(callId: String, completion: CompletionHandler?)

    /**
     * Invite user(s) to a call
     * @param participantIds List of user IDs to invite
     * @param params Call parameters
     * @param completion Result callback, returns error code and message
     */
    abstract fun invite(participantIds: List<String>, params: CallParams?, completion: CompletionHandler?)

    /**
     * Accept the current incoming call
     * @param completion Result callback, returns error code and message
     */
    abstract fun accept(completion: CompletionHandler?)

    /**
     * Reject the incoming call
     * @param completion Result callback, returns error code and message
     */
    abstract fun reject(completion: CompletionHandler?)

    /**
     * Hang up the current active call
     * @param completion Result callback, returns error code and message
     */
    abstract fun hangup(completion: CompletionHandler?)

    /**
     * Query recent call records
     * @param cursor Cursor for pagination
     * @param count Maximum number of records to return per page
     * @param completion Result callback, returns error code and message
     */
    abstract fun queryRecentCalls(cursor: String, count: Int, completion: CompletionHandler?)

    /**
     * Delete specified recent call records
     * @param callIdList List of call IDs to delete
     * @param completion Result callback, returns error code and message
     */
    abstract fun deleteRecentCalls(callIdList: List<String>, completion: CompletionHandler?)

    /**
     * shared is read from CallStoreImpl.instance once, when this companion is first initialised,
     * and every later access returns that same object.
     */
    companion object {
        // Exposes a static getShared() to Java, so Java callers need not go through
        // CallStore.Companion.
        @JvmStatic
        val shared : CallStore = CallStoreImpl.instance
    }
}
