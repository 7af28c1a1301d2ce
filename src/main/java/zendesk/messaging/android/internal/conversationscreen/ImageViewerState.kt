/*
 * Pairs a messaging theme with a nullable authorization token.
 */
package zendesk.messaging.android.internal.conversationscreen

import ak.MessagingTheme

data class ImageViewerState(
    val messagingTheme: MessagingTheme,
    val authorizationToken: String?
)
