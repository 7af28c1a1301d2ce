/*
 * Maps the IM SDK's conversation mark constants from V2TIMConversation onto a Kotlin enum.
 * parseList turns raw SDK Long values into these constants.
 */
package io.trtc.tuikit.atomicxcore.api.conversation

import com.tencent.imsdk.v2.V2TIMConversation

enum class ConversationMarkType(val value: Long) {
    STAR(V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_STAR),
    UNREAD(V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_UNREAD),
    FOLD(V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_FOLD),
    HIDE(V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_HIDE);

    companion object {

        @JvmStatic
        fun parseList(sdkMarkList: List<Long>): List<ConversationMarkType> {
            val result = mutableListOf<ConversationMarkType>()
            // Values matching no constant are dropped, while order and duplicates are kept. For
            // example, [UNREAD.value, an unmatched value, UNREAD.value] gives [UNREAD, UNREAD],
            // and empty input gives an empty list.
            sdkMarkList.forEach { sdkValue ->
                when (sdkValue) {
                    STAR.value -> result.add(STAR)
                    UNREAD.value -> result.add(UNREAD)
                    FOLD.value -> result.add(FOLD)
                    HIDE.value -> result.add(HIDE)
                }
            }
            return result
        }
    }
}
