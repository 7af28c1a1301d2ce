/*
 * Maps integer receive-message option codes to named constants and back.
 */
package io.trtc.tuikit.atomicxcore.api.conversation

// MARK: - ReceiveMessageOpt 接收消息选项
enum class ReceiveMessageOpt(val value: Int) {
    // 正常接收消息
    RECEIVE(0),
    // 不接收消息
    NOT_RECEIVE(1),
    // 接收消息但不提醒
    NOT_NOTIFY(2),
    // 接收消息，仅 @ 消息提醒
    NOT_NOTIFY_EXCEPT_MENTION(3),
    // 不接收消息，仅接收 @ 消息
    NOT_RECEIVE_EXCEPT_MENTION(4);

    companion object {
        private val valueMap = ReceiveMessageOpt.entries.associateBy { it.value }
        /**
         * parse looks the code up in valueMap; any code outside 0 to 4, such as 7, falls back to
         * RECEIVE.
         */
        @JvmStatic
        fun parse(value: Int): ReceiveMessageOpt = valueMap[value] ?: ReceiveMessageOpt.RECEIVE
    }
}
