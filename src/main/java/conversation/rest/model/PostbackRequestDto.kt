package conversation.rest.model

import kotlinx.serialization.Serializable

/** The user pressed a postback button of a message: who, and which action. */
@Serializable
internal data class PostbackRequestDto(val author: Author, val postback: PostbackDto)
