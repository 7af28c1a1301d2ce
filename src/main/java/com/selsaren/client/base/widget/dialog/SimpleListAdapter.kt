/*
 * Binds each item into item_simple_list by writing its toString() into the text view, and an empty
 * string when the item is null.
 */
package com.selsaren.client.base.widget.dialog

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsaren.client.base.R

class SimpleListAdapter : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_simple_list) {
    override fun convert(helper: BaseViewHolder, item: Any?) {
        helper.getView<TextView>(R.id.text).text = item?.toString() ?: ""
        helper.layoutPosition
    }
}
