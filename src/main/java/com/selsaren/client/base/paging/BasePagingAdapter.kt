/*
 * Base for PagingDataAdapter lists whose rows are ViewBindings. onCreateViewHolder builds each
 * binding by reflection from the subclass's second type argument, and onBindViewHolder calls
 * onBindItem and attaches a debounced click listener to each row's root.
 */
package com.selsaren.client.base.paging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewbinding.ViewBinding
import androidx.recyclerview.widget.DiffUtil
import com.blankj.utilcode.util.ClickUtils
import java.lang.reflect.ParameterizedType

abstract class BasePagingAdapter<T: Any, B: ViewBinding> protected constructor() : PagingDataAdapter<T, ViewHolder>(
    // Items are told apart, and compared, by equals.
    object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }
) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val baseHolder = holder as BaseViewHolder<B>
        getItem(position).apply { onBindItem() }
        // The debounced listener looks up the item at the position captured when this row was
        // bound.
        ClickUtils.applySingleDebouncing(baseHolder.binding.root) { getItem(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var binding: ViewBinding? = null
        try {
            val entityClass =
                ((javaClass.genericSuperclass as ParameterizedType?)!!.actualTypeArguments[1] as Class<*>)
            val method = entityClass.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            binding = method.invoke(null, LayoutInflater.from(parent.context), parent, false) as ViewBinding
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If reflection failed, binding is still null here, and the !! throws
        // NullPointerException.
        return BaseViewHolder<B>(binding!!)
    }

    abstract fun onBindItem()

    class BaseViewHolder<B : ViewBinding>(val binding: ViewBinding) : ViewHolder(binding.root)

}
