/*
 * Triggers a fetch on conversationKit's metadataStore and suspends until it finishes.
 */
package zendesk.messaging.android.internal

internal suspend fun ConversationHandler.runMetadataFetch() {
    conversationKit
        .metadataStore
        .fetch()
}
