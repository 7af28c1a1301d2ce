/*
 * Compares two media lists for DiffUtil while reserving listOffset leading adapter positions that
 * hold no media. Those positions match only themselves. Data positions are shifted down by
 * listOffset before lookup, so with listOffset 1, position 3 reads index 2. Items are the same
 * when their ids match, and unchanged when the models are equal.
 */
package elnetia.grid

import androidx.recyclerview.widget.DiffUtil
import io.trtc.tuikit.quanotra.api.AlbumMediaModel

/**
 * 列表 Diff 回调，用于计算增量更新。
 */
internal class MediaDiffCallback(
    private val oldList: List<AlbumMediaModel>,
    private val newList: List<AlbumMediaModel>,
    private val listOffset: Int
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size + listOffset

    override fun getNewListSize(): Int = newList.size + listOffset

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A leading slot never pairs with a media item, because any data position is at least
        // listOffset.
        if (oldItemPosition < listOffset || newItemPosition < listOffset) {
            return oldItemPosition == newItemPosition
        }
        val oldItem = oldList[oldItemPosition - listOffset]
        val newItem = newList[newItemPosition - listOffset]
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (oldItemPosition < listOffset || newItemPosition < listOffset) {
            return oldItemPosition == newItemPosition
        }
        val oldItem = oldList[oldItemPosition - listOffset]
        val newItem = newList[newItemPosition - listOffset]
        return oldItem == newItem
    }
}
