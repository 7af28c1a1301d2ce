/*
 * Lists message content kinds, each paired with an explicit Int value from 0 for UNKNOWN to 9 for
 * MERGED.
 */
package io.trtc.tuikit.atomicxcore.api.message

enum class MessageType(val value: Int) {
    /** 未知消息类型 */
    UNKNOWN(0),
    /** 文本消息 */
    TEXT(1),
    /** 图片消息 */
    IMAGE(2),
    /** 视频消息 */
    VIDEO(3),
    /** 语音消息 */
    SOUND(4),
    /** 文件消息 */
    FILE(5),
    /** 表情消息 */
    FACE(6),
    /** 系统消息 */
    SYSTEM(7),
    /** 自定义消息 */
    CUSTOM(8),
    /** 合并转发消息 */
    MERGED(9)
}
