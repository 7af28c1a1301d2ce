/*
 * Handles a long click on a RecyclerView item, with outerType choosing how the adapter is treated:
 * 0 casts it to a BaseBinderAdapter, and any other value casts it to a
 * BaseProviderMultiAdapter<Any>. In both branches, a holder with no bindingAdapterPosition makes
 * onLongClick return false, so the click is not consumed. Otherwise the holder's itemViewType
 * drives the lookup.
 */
package adapters

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import util.LazyHolder

class AdapterLongClickListener(
    val viewHolder: BaseViewHolder,
    val adapter: BaseQuickAdapter<*, *>,
    val outerType: Int
) :
    View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        when (outerType) {
            0 -> {
                val binderAdapter = adapter as BaseBinderAdapter
                // The holder reports NO_POSITION when its item was removed or the adapter changed
                // before the next layout, so the handler gives up without touching the adapter.
                if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return false
                binderAdapter.k(viewHolder.itemViewType)
                throw NullPointerException()
            }
            else -> {
                val multiAdapter = adapter as BaseProviderMultiAdapter<Any>
                val bindingAdapterPosition: Int = viewHolder.bindingAdapterPosition
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return false
                val itemViewType: Int = viewHolder.itemViewType
                // A SparseArray, reached through a LazyHolder, is keyed by itemViewType, and
                // whether it has an entry for this type picks the branch.
                if (((multiAdapter.b as LazyHolder).value as SparseArray<*>).get(itemViewType) == null) {
                    multiAdapter.a.get(bindingAdapterPosition)
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
        }
    }

}
