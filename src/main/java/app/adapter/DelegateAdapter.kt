/*
 * Binds one RecyclerView row. It looks up a delegate in delegates by the holder's view type and
 * hands that delegate the item at the position, the holder and a non-null payload list. Rows whose
 * view type has no delegate stay unbound.
 */
package app.adapter

import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import logging.LogLevel
import logging.LogTags

class DelegateAdapter {

    companion object {
        @JvmField
        val EMPTY_PAYLOADS: List<Any> = emptyList()
    }

    @JvmField
    var delegates: SparseArrayCompat<AdapterDelegate<List<Any>>>? = null

    /**
     * delegates must be set before this is called. When a delegate is found, items must be
     * non-null and position must lie within items, or this throws.
     */
    @Suppress("UNCHECKED_CAST")
    fun bindItem(
        items: List<Any>?,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>?,
    ) {
        val viewType = holder.itemViewType

        when (val delegate = delegates!!.get(viewType)) {
            null -> {
                // No delegate registered for this view type: nothing is bound.
                holder.itemViewType
                LogTags.level
                LogLevel.VERBOSE
            }
            else -> (delegate as AdapterDelegateBinder<Any>)
                .onBindViewHolder(items!![position], holder, payloads ?: EMPTY_PAYLOADS)
        }
    }
}
