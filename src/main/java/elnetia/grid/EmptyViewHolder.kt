package elnetia.grid

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * 只持有 adapter 引用、不绑定媒体数据的 ViewHolder。
 */
internal class EmptyViewHolder(private val adapter: MediaGridAdapter, view: FrameLayout) :
    RecyclerView.ViewHolder(view)
