/*
 * Hands the tag list to metadataStore.updateTags and suspends until it finishes.
 */
package zendesk.messaging.android.internal

internal suspend fun ConversationHandler.runTagsUpdate(tags: List<String>) {
    conversationKit
        .metadataStore
        .updateTags(tags)
}
