/*
 * Sealed set of message events, each carrying the affected message or message list; a `when` over
 * MessageEvent must cover all five subclasses or have an else branch.
 */
package io.trtc.tuikit.atomicxcore.api.message

sealed class MessageEvent {

    data class RecvMessage(val message: MessageInfo): MessageEvent()

    data class SendMessage(val message: MessageInfo): MessageEvent()

    data class DeleteMessages(val messageList: List<MessageInfo>): MessageEvent()

    data class FetchMessages(val messageList: List<MessageInfo>, val direction: MessageFetchDirection): MessageEvent()

    data class FetchMoreMessages(val messageList: List<MessageInfo>): MessageEvent()
}
