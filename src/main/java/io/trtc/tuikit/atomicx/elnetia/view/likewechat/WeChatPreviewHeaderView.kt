package io.trtc.tuikit.atomicx.elnetia.view.likewechat

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import io.trtc.tuikit.atomicx.elnetia.R
import io.trtc.tuikit.atomicx.elnetia.util.ElneTiaUtil
import io.trtc.tuikit.quanotra.api.ElneTiaStore
import io.trtc.tuikit.quanotra.api.MediaSelectionResult
import io.trtc.tuikit.quanotra.api.QuanoTraLanguage
import io.trtc.tuikit.quanotra.api.QuanoTraTheme
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Header of the WeChat-style preview: back, and the selection mark of the media shown (its number
 * in the selection, or empty), which toggles it.
 */
class WeChatPreviewHeaderView(
    context: Context,
    private val store: ElneTiaStore,
    private val onBack: () -> Unit,
) : FrameLayout(context) {
    private val theme = QuanoTraTheme.getInstance(context)
    private val selectView = TextView(context)
    private val jobs = mutableListOf<Job>()
    private var isPreviewFromSelection = false

    init {
        setBackgroundColor(theme.darkBackground)
        val height = ElneTiaUtil.dpToPx(context, 44)
        minimumHeight = height
        val iconSize = ElneTiaUtil.dpToPx(context, 24)
        val margin = ElneTiaUtil.dpToPx(context, 16)
        addView(ImageView(context).apply {
            setImageResource(R.drawable.album_picker_ic_back)
            setOnClickListener { onBack() }
        }, LayoutParams(iconSize, iconSize, Gravity.START or Gravity.CENTER_VERTICAL).apply { marginStart = margin })
        selectView.gravity = Gravity.CENTER
        selectView.setTextColor(theme.darkTextColor)
        selectView.textSize = theme.normalFontSize
        selectView.setOnClickListener { toggle() }
        addView(selectView, LayoutParams(iconSize, iconSize, Gravity.END or Gravity.CENTER_VERTICAL).apply { marginEnd = margin })
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, height)
    }

    fun setPreviewFromSelection(fromSelection: Boolean) {
        isPreviewFromSelection = fromSelection
    }

    private fun toggle() {
        val media = store.state.currentPreviewMedia.value ?: return
        val result = store.toggleMediaSelection(media)
        if (result != MediaSelectionResult.SUCCESS) {
            val text = if (result == MediaSelectionResult.MAX_SELECTION_COUNT_EXCEEDED) {
                QuanoTraLanguage.getString(context, R.string.album_picker_max_selection_exceeded).format(store.config.maxSelectionCount)
            } else {
                QuanoTraLanguage.getString(context, R.string.album_picker_file_size_exceeded)
            }
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    }

    private fun render() {
        val id = store.state.currentPreviewMedia.value?.id
        val index = store.state.selectedMedias.value.indexOfFirst { it.media.id == id }
        selectView.text = if (index >= 0) "${index + 1}" else ""
        selectView.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            if (index >= 0) setColor(theme.currentPrimaryColor) else setStroke(ElneTiaUtil.dpToPx(context, 2), theme.darkTextColor)
        }
    }

    fun startObserving() {
        val owner = findViewTreeLifecycleOwner() ?: return
        stopObserving()
        jobs += owner.lifecycleScope.launch { store.state.currentPreviewMedia.collect { render() } }
        jobs += owner.lifecycleScope.launch { store.state.selectedMedias.collect { render() } }
    }

    fun stopObserving() {
        jobs.forEach { it.cancel() }
        jobs.clear()
    }
}
