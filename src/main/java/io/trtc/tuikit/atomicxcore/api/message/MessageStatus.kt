/*
 * Lists the states a message can be in, each paired with an explicit Int value from 0 to 7 that
 * matches its declaration position.
 */
package io.trtc.tuikit.atomicxcore.api.message

enum class MessageStatus(val value: Int) {
    /**
     * 消息初始化
     */
    INIT(0),

    /**
     * 消息正在发送
     */
    SENDING(1),

    /**
     * 消息发送成功
     */
    SEND_SUCCESS(2),

    /**
     * 消息发送失败
     */
    SEND_FAIL(3),

    /**
     * 消息已撤回
     */
    RECALLED(4),

    /**
     * 消息已删除
     */
    DELETED(5),

    /**
     * 消息本地导入
     */
    LOCAL_IMPORTED(6),

    /**
     * 消息违规
     */
    VIOLATION(7)
}
