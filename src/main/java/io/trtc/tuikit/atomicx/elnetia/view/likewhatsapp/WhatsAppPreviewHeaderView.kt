/*
 * Builds a fixed-height dark header bar for a media preview. It has a back icon on the start side
 * and an Edit text button on the end side, and each forwards its click to the Listener. While the
 * view is attached, it collects the store's current preview media and shows Edit only for a
 * present item that is not a video. The collecting job runs in the view tree's lifecycle scope. It
 * is started in onAttachedToWindow and cancelled in onDetachedFromWindow, so each attach starts a
 * fresh observer.
 */
package io.trtc.tuikit.atomicx.elnetia.view.likewhatsapp

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import io.trtc.tuikit.quanotra.api.QuanoTraLanguage
import io.trtc.tuikit.quanotra.api.QuanoTraTheme
import io.trtc.tuikit.quanotra.api.ElneTiaMediaType
import io.trtc.tuikit.quanotra.api.ElneTiaStore
import io.trtc.tuikit.atomicx.elnetia.R
import io.trtc.tuikit.atomicx.elnetia.util.ElneTiaUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Top header bar for WhatsApp-style preview: back/dismiss, Edit button.
 */
class WhatsAppPreviewHeaderView(
    context: Context,
    private val store: ElneTiaStore,
    private val listener: Listener,
) : FrameLayout(context) {

    companion object {
        private const val HEADER_HEIGHT_DP = 44
        private const val BACK_ICON_SIZE_DP = 24
    }

    /**
     * onEditClick has an empty default body, so an implementer only has to provide onDismiss.
     */
    interface Listener {
        fun onDismiss()
        fun onEditClick() {}
    }

    private val editButton: TextView
    private val theme = QuanoTraTheme.getInstance(context)
    /**
     * Holds the running collector only between attach and detach, and only when a lifecycle owner
     * was found.
     */
    private var mediaObserverJob: Job? = null

    init {
        val headerHeightPx = ElneTiaUtil.dpToPx(context, HEADER_HEIGHT_DP)
        val horizontalPaddingPx = resources.getDimensionPixelSize(R.dimen.spacing_16)
        val backgroundColor = theme.darkBackground
        val textPrimaryDark = theme.darkTextColor

        // The height is a fixed 44dp converted to pixels. The TOP gravity only takes effect when
        // the parent reads FrameLayout layout params.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            headerHeightPx
        ).apply {
            gravity = Gravity.TOP
        }
        setBackgroundColor(backgroundColor)
        // Padding is horizontal only; the children center themselves vertically through their own
        // gravity.
        setPadding(horizontalPaddingPx, 0, horizontalPaddingPx, 0)

        // 返回按钮
        val btnSizePx = ElneTiaUtil.dpToPx(context, BACK_ICON_SIZE_DP)
        addView(ImageView(context).apply {
            layoutParams = LayoutParams(btnSizePx, btnSizePx).apply {
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
            setImageResource(R.drawable.album_picker_ic_back)
            // Tints the back icon with the same dark-theme text color as the Edit label.
            setColorFilter(textPrimaryDark)
            setOnClickListener { listener.onDismiss() }
        })

        // Edit 按钮
        editButton = TextView(context).apply {
            // Height MATCH_PARENT together with Gravity.CENTER keeps the label vertically centered
            // across the full header height.
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
            text = QuanoTraLanguage.getString(context, R.string.album_picker_edit)
            textSize = theme.bigFontSize
            setTextColor(textPrimaryDark)
            gravity = Gravity.CENTER
            setOnClickListener { listener.onEditClick() }
        }
        addView(editButton)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With no lifecycle owner, no observer starts and Edit keeps its initial visibility.
        val lifecycleOwner = findViewTreeLifecycleOwner() ?: return
        mediaObserverJob = lifecycleOwner.lifecycleScope.launch {
            // Collection continues until the job is cancelled on detach or the lifecycle scope is
            // cancelled.
            store.state.currentPreviewMedia.collect { media ->
                // Editing is only offered for a present, non-video item
                val isEditable = media != null && media.type != ElneTiaMediaType.VIDEO
                editButton.visibility = if (isEditable) VISIBLE else GONE
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops updates to a detached view. Clearing the field lets the next attach
        // store its own job.
        mediaObserverJob?.cancel()
        mediaObserverJob = null
    }
}
