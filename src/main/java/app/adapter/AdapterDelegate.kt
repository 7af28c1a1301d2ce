package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One kind of row of a list of [T]: it says which items it draws (those of type [I]), makes their
 * view holders and binds an item to one.
 */
abstract class AdapterDelegate<T, I : T, VH : RecyclerView.ViewHolder> {

    abstract fun isForViewType(item: T, items: List<T>): Boolean

    abstract fun createViewHolder(parent: ViewGroup): VH

    abstract fun bindViewHolder(item: I, holder: VH, payloads: List<Any>)
}
