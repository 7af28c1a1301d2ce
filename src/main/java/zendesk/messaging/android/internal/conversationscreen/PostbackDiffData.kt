/*
 * Holds, for an old and a new side, whether each is a postback message action and its nullable
 * Postback.
 */
package zendesk.messaging.android.internal.conversationscreen

import app.serialization.Postback

data class PostbackDiffData(
    val isOldPostbackMessageAction: Boolean,
    val isNewPostbackMessageAction: Boolean,
    val oldPostbackMessageAction: Postback?,
    val newPostbackMessageAction: Postback?,
)
