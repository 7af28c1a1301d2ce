package io.trtc.tuikit.atomicx.elnetia.view.likewhatsapp

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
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
 * Bottom bar of the WhatsApp-style picker: Preview (Edit in preview mode), the Original toggle and a
 * round Send button with the selected count. Each button reaches its handler through
 * [WhatsAppBottomBarClickListener] and its action code.
 */
class WhatsAppBottomBarView(
    context: Context,
    private val store: ElneTiaStore,
    private val isPreviewMode: Boolean = false,
) : LinearLayout(context) {

    interface Listener {
        fun onClickSend()
        fun onPreviewClick() {}
        fun onEditClick() {}
    }

    companion object {
        private const val BAR_HEIGHT_DP = 64
        private const val SEND_SIZE_DP = 48

        @JvmStatic
        fun onEditClick(bar: WhatsAppBottomBarView, view: View) {
            bar.listener?.onEditClick()
        }

        @JvmStatic
        fun onOriginalClick(bar: WhatsAppBottomBarView, view: View) {
            // Turning original on fails when a selected item is over the size limit.
            if (!bar.store.toggleOriginalSelection()) {
                Toast.makeText(bar.context, QuanoTraLanguage.getString(bar.context, R.string.album_picker_original_oversized_blocked), Toast.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        fun onSendClick(bar: WhatsAppBottomBarView, view: View) {
            if (bar.selectedCount() > 0) bar.listener?.onClickSend()
        }

        @JvmStatic
        fun onPreviewClick(bar: WhatsAppBottomBarView, view: View) {
            bar.listener?.onPreviewClick()
        }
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
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, ElneTiaUtil.dpToPx(context, BAR_HEIGHT_DP))

        leftButton.text = QuanoTraLanguage.getString(context, if (isPreviewMode) R.string.album_picker_edit else R.string.album_picker_preview)
        leftButton.setOnClickListener(WhatsAppBottomBarClickListener(this, if (isPreviewMode) 0 else 3))
        originalButton.setOnClickListener(WhatsAppBottomBarClickListener(this, 1))
        originalButton.gravity = Gravity.CENTER
        sendButton.setOnClickListener(WhatsAppBottomBarClickListener(this, 2))
        sendButton.gravity = Gravity.CENTER
        for (view in listOf(leftButton, originalButton, sendButton)) {
            view.textSize = theme.normalFontSize
            view.setTextColor(theme.darkTextColor)
        }
        val sendSize = ElneTiaUtil.dpToPx(context, SEND_SIZE_DP)
        addView(leftButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(originalButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(sendButton, LayoutParams(sendSize, sendSize))
        render()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    private fun selectedCount() = store.state.selectedMedias.value.count { !it.isPendingRemoval }

    private fun render() {
        val count = selectedCount()
        // The round button shows the count once there is a selection, the send label before.
        sendButton.text = if (count > 0) count.toString() else QuanoTraLanguage.getString(context, R.string.album_picker_send)
        sendButton.isEnabled = count > 0
        sendButton.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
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
