/*
 * A mutable holder for a proactive notification id and a referral flag, both null by default.
 */
package zendesk.messaging.android.internal.conversationscreen

data class ProactiveParams(
    var proactiveNotificationId: Int? = null,
    var hasSendReferralInfo: Int? = null
)
