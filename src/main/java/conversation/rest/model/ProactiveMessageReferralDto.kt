/*
 * Serializable referral payload for a proactive message: an author is required, while signed
 * campaign data, messages and postback are optional and default to null, and intent defaults to
 * PROACTIVE. The secondary constructor builds the same object from only campaign data and author,
 * with messages and postback set to null and intent set to PROACTIVE.
 */
package conversation.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ProactiveMessageReferralDto(
    @SerialName("signedCampaignData")
    val signedCampaignData: String? = null,
    @SerialName("messages")
    val messages: List<MessageContent>? = null,
    @SerialName("postback")
    val postback: PostbackDto? = null,
    @SerialName("author")
    val author: Author,
    @SerialName("intent")
    val intent: Intent = Intent.PROACTIVE,
) {
    // Constructor without messages
    constructor(
        signedCampaignData: String?,
        author: Author,
    ) : this(
        signedCampaignData = signedCampaignData,
        messages = null,
        intent = Intent.PROACTIVE,
        postback = null,
        author = author,
    )
}
