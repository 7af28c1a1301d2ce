/*
 * Binds one grid cell to an AlbumMediaModel: bind chooses the picture and updateSelectionIndicator
 * draws the selection state, both reading the adapter's selectedMedias. Child views are found by
 * tag in the given layout. loadJob holds the thumbnail coroutine so that a recycled holder can
 * cancel a load started for its previous item.
 */
package elnetia.grid

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.trtc.tuikit.quanotra.R
import io.trtc.tuikit.quanotra.api.AlbumMediaModel
import io.trtc.tuikit.quanotra.api.QuanoTraTheme
import io.trtc.tuikit.quanotra.api.ElneTiaDimens
import io.trtc.tuikit.quanotra.api.ElneTiaMediaType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 媒体内容 ViewHolder。
 * 包含图片、选择框、时长标记和选择态遮罩。
 */
internal class MediaViewHolder(private val adapter: MediaGridAdapter, view: FrameLayout) :
    RecyclerView.ViewHolder(view) {

    /**
     * Each tag must exist in the layout, since a missing view fails the non-null assignment and
     * construction throws.
     */
    val imageView: ImageView = view.findViewWithTag("image")
    val overlayView: View = view.findViewWithTag("overlay")
    val selectIndicator: FrameLayout = view.findViewWithTag("select_indicator")
    val selectIndexText: TextView = view.findViewWithTag("select_index")
    val selectTouchArea: View = view.findViewWithTag<View>("select_touch_area")
    val durationText: TextView = view.findViewWithTag("duration")
    val durationScrim: View = view.findViewWithTag<View>("duration_scrim")
    val editedMarkView: ImageView = view.findViewWithTag("edited_mark")

    /**
     * Set only by bind, when it launches a load.
     */
    var loadJob: Job? = null

    /**
     * 绑定媒体数据到当前 ViewHolder。
     */
    fun bind(mediaModel: AlbumMediaModel) {
        // Cancelled first so a load still running for this holder's previous item does not reach
        // imageView after rebinding.
        loadJob?.cancel()
        loadJob = null

        // 从 selectedList 获取编辑后的 Bitmap（如果有）
        val selectedItem = adapter.selectedMedias.find { it.media.id == mediaModel.id }
        // A matching entry in selectedMedias takes precedence over the model's own editedBitmap.
        val editedBitmap = selectedItem?.media?.editedBitmap ?: mediaModel.editedBitmap

        if (editedBitmap != null) {
            imageView.setImageBitmap(editedBitmap)
            editedMarkView.visibility = View.VISIBLE
            // Edited images skip the thumbnail cache and loader entirely.
            return
        }
        editedMarkView.visibility = View.GONE

        // Without a thumbnailLoader, the method returns with the edit mark hidden and imageView
        // untouched.
        val imageLoader = adapter.thumbnailLoader ?: return

        val key = mediaModel.id
        val uri = mediaModel.uri
        val type = mediaModel.type
        val placeholder = R.drawable.album_picker_ic_image_placeholder
        // The media id is the key for both the memory cache and the load.
        val cachedBitmap = imageLoader.memoryCache.get(key)
        if (cachedBitmap != null) {
            imageView.setImageBitmap(cachedBitmap)
        } else if (imageLoader.activeKeys.contains(key)) {
            // 之前加载失败的条目只显示占位图
            imageView.setImageResource(placeholder)
        } else {
            // The placeholder shows until loadThumbnail, which is given imageView, runs in the
            // loader's scope.
            imageView.setImageResource(placeholder)
            val isVideo = type == ElneTiaMediaType.VIDEO
            loadJob = imageLoader.scope.launch {
                imageLoader.loadThumbnail(isVideo, key, uri, type, imageView)
            }
        }
    }

    /**
     * 更新选中序号显示，并绘制圆形指示器样式。
     */
    fun updateSelectionIndicator(mediaModel: AlbumMediaModel) {
        // The position in selectedMedias gives the badge number, so the third entry shows 3; -1
        // means not selected.
        val index = adapter.selectedMedias.indexOfFirst { it.media.id == mediaModel.id }
        val isSelected = index >= 0
        val selectNumber = index + 1

        val context = itemView.context
        // The indicator is 24dp square in both states.
        val sizePx = ElneTiaDimens.applyDimension(context, "context", TypedValue.COMPLEX_UNIT_DIP, 24f).toInt()
        if (isSelected) {
            overlayView.setBackgroundColor(ContextCompat.getColor(context, R.color.album_picker_overlay_selected))
            selectIndexText.text = selectNumber.toString()
            val drawable = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                val theme = QuanoTraTheme.getInstance(context)
                setColor(theme.currentPrimaryColor)
                setSize(sizePx, sizePx)
            }
            selectIndicator.background = drawable
            selectIndicator.visibility = View.VISIBLE
        } else {
            overlayView.setBackgroundColor(Color.TRANSPARENT)
            selectIndexText.text = ""

            if (adapter.multiSelect) {
                // In multi-select mode, an unselected cell shows no indicator.
                selectIndicator.visibility = View.GONE
            } else {
                // 单选模式：未选中态显示带白色描边的圆圈
                val drawable = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(ContextCompat.getColor(context, R.color.album_picker_indicator_unselected_fill))
                    setStroke(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 1.5f, context.resources.displayMetrics
                        ).toInt(), Color.WHITE
                    )
                    setSize(sizePx, sizePx)
                }
                selectIndicator.background = drawable
                selectIndicator.visibility = View.VISIBLE
            }
        }
    }
}
