package io.trtc.tuikit.atomicx.elnetia.view.likewechat

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import io.trtc.tuikit.atomicx.elnetia.R
import io.trtc.tuikit.atomicx.elnetia.util.ElneTiaUtil
import io.trtc.tuikit.quanotra.api.ElneTiaMediaType
import io.trtc.tuikit.quanotra.api.ElneTiaStore
import io.trtc.tuikit.quanotra.api.QuanoTraLanguage
import io.trtc.tuikit.quanotra.api.QuanoTraTheme
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Bottom bar of the WeChat-style picker: Preview (or Edit in preview mode), the Original toggle and
 * Send with the selected count. Send is enabled only with a selection.
 */
class WeChatBottomBarView(
    context: Context,
    private val store: ElneTiaStore,
    private val isPreviewMode: Boolean = false,
) : LinearLayout(context) {

    interface Listener {
        fun onClickSend()
        fun onPreviewClick() {}
        fun onEditClick() {}
    }

    private var listener: Listener? = null
    private val theme = QuanoTraTheme.getInstance(context)
    private val jobs = mutableListOf<Job>()

    val leftButton = TextView(context)
    val originalButton = TextView(context)
    val sendButton = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = ElneTiaUtil.dpToPx(context, 16)
        setPadding(padding, 0, padding, 0)
        setBackgroundColor(theme.darkBackground)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, ElneTiaUtil.dpToPx(context, 56))

        leftButton.text = QuanoTraLanguage.getString(context, if (isPreviewMode) R.string.album_picker_edit else R.string.album_picker_preview)
        leftButton.setOnClickListener { if (isPreviewMode) listener?.onEditClick() else listener?.onPreviewClick() }
        originalButton.setOnClickListener {
            // Turning original on fails when a selected item is over the size limit.
            if (!store.toggleOriginalSelection()) {
                Toast.makeText(context, QuanoTraLanguage.getString(context, R.string.album_picker_original_oversized_blocked), Toast.LENGTH_SHORT).show()
            }
        }
        originalButton.gravity = Gravity.CENTER
        sendButton.setOnClickListener { listener?.onClickSend() }
        sendButton.gravity = Gravity.CENTER
        val buttonPadding = ElneTiaUtil.dpToPx(context, 8)
        sendButton.setPadding(buttonPadding * 2, buttonPadding, buttonPadding * 2, buttonPadding)
        for (view in listOf(leftButton, originalButton, sendButton)) {
            view.textSize = theme.normalFontSize
            view.setTextColor(theme.darkTextColor)
        }
        addView(leftButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(originalButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(sendButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        render()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    private fun render() {
        val count = store.state.selectedMedias.value.count { !it.isPendingRemoval }
        val send = QuanoTraLanguage.getString(context, R.string.album_picker_send)
        sendButton.text = if (count > 0) "$send ($count)" else send
        sendButton.isEnabled = count > 0
        sendButton.background = GradientDrawable().apply {
            cornerRadius = ElneTiaUtil.dpToPx(context, theme.smallRadius).toFloat()
            setColor(if (count > 0) theme.currentPrimaryColor else theme.backgroundColorSecondary)
        }
        val original = QuanoTraLanguage.getString(context, R.string.album_picker_original)
        originalButton.text = if (store.state.isOriginalSelected.value) "\u25C9 $original" else "\u25CB $original"
        if (isPreviewMode) {
            val media = store.state.currentPreviewMedia.value
            leftButton.visibility = if (media != null && media.type != ElneTiaMediaType.VIDEO) VISIBLE else INVISIBLE
        } else {
            leftButton.isEnabled = count > 0
            leftButton.alpha = if (count > 0) 1f else 0.4f
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val owner = findViewTreeLifecycleOwner() ?: return
        jobs.forEach { it.cancel() }
        jobs.clear()
        jobs += owner.lifecycleScope.launch { store.state.selectedMedias.collect { render() } }
        jobs += owner.lifecycleScope.launch { store.state.isOriginalSelected.collect { render() } }
        jobs += owner.lifecycleScope.launch { store.state.currentPreviewMedia.collect { render() } }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        jobs.forEach { it.cancel() }
        jobs.clear()
    }
}
