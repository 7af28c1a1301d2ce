/*
 * Triggers an update on conversationKit's metadataStore and suspends until it finishes.
 */
package zendesk.messaging.android.internal

internal suspend fun ConversationHandler.runMetadataUpdate() {
    conversationKit
        .metadataStore
        .update()
}
