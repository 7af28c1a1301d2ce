/*
 * Lets DiffUtil pair chat items by id, then report a paired item as changed whenever
 * equals on the two fails.
 */
package app.conversations

import androidx.recyclerview.widget.DiffUtil
import conversation.ChatItem

object ConversationDiffCallback : DiffUtil.ItemCallback<ChatItem>() {
    override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean =
        oldItem == newItem
}
