/*
 * Runs one crop session over a ZoomPanLayout: a CropOverlay draws the crop box, and a bottom
 * toolbar offers close, rotate, reset and done. Touches that no child consumes reach onTouchEvent
 * and are forwarded to the zoom-pan layout, so the image can still be zoomed and panned under the
 * box. The crop state at construction is kept in startState. Cancel restores that state, while
 * done turns the box into normalized image coordinates plus a rotation and reports the change.
 * Both end the session through listener.onCropSessionFinished. transform moves the content and
 * then copies its rect back into the overlay as the preview rect.
 */
package app.ui.crop

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import crop.CropChange
import crop.CropControlListener
import crop.CropProcessor
import crop.CropState
import geometry.computeImageRect
import android.graphics.Matrix
import app.paster.ScaleUpdateAction
import editor.ZoomPanLayout
import io.trtc.tuikit.quanotra.R
import io.trtc.tuikit.quanotra.api.ElneTiaDimens
import kotlin.math.abs

class CropView(
    context: Context,
    val transformLayout: ZoomPanLayout,
    val cropProcessor: CropProcessor,
    val listener: CropControlListener
) : FrameLayout(context) {
    /**
     * The overlay is created before the init block runs, because init adds it as the first child
     * and seeds its origin preview rect.
     */
    val cropOverlay: CropOverlay = CropOverlay(context, this)
    /**
     * Extra rotation for this session. currentCropState adds it to the processor's rotation, and
     * isModified treats any nonzero value modulo 360 as a change.
     */
    var rotationDegrees = ROTATION_NONE
    lateinit var resetButton: TextView

    companion object {
        const val ROTATION_NONE = 0
    }

    init {
        transformLayout.initContentLayout?.let { cropOverlay.originPreviewRect = it }
        addView(cropOverlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // Bottom Toolbar
        val sidePadding = ElneTiaDimens.px(context, "context", 1, 16).toInt()
        val bottomPadding = ElneTiaDimens.px(context, "context", 1, 30).toInt()

        val bottomToolbar = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            val gradient = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.TRANSPARENT, Color.argb(100, 0, 0, 0))
            )
            background = gradient
            setPadding(sidePadding, 0, sidePadding, bottomPadding)
            isClickable = false
            isFocusable = false
            // Returning true consumes touches on empty toolbar space, so they never reach
            // onTouchEvent and the zoom-pan layout. The buttons still get their clicks because
            // child views are dispatched first.
            setOnTouchListener { _, _ -> true }

            // Reuse helper to create icon buttons
            // Left: Close
            addView(createIconView(R.drawable.album_picker_ic_close) { cancel() })

            // Spacer
            addView(View(context).apply { layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f) })

            // Center: Rotate
            addView(createIconView(R.drawable.album_picker_ic_edit_rotate) {
            })

            // Spacer
            addView(View(context).apply { layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f) })

            // Center/Right: Reset
            // "Reset" text button
            val resetText = context.getString(R.string.album_picker_reset)
            val resetPadding = ElneTiaDimens.px(context, "context", 1, 12).toInt()

            // Disabled text is drawn at alpha 102 of 255, about 40% white, and enabled text in
            // solid white.
            val stateList = ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(Color.argb(102, 255, 255, 255), Color.WHITE)
            )

            resetButton = TextView(context).apply {
                text = resetText
                setTextColor(stateList)
                textSize = 14f
                setPadding(resetPadding, resetPadding, resetPadding, resetPadding)
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The button starts disabled and is only re-evaluated by reset().
                isEnabled = false
                setOnClickListener { reset() }
            }
            addView(resetButton)

            // Spacer
            addView(View(context).apply { layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f) })

            // Right: Done
            addView(createIconView(R.drawable.album_picker_ic_check) { done() })
        }

        // The toolbar height is converted by ElneTiaDimens.px. The toolbar is pinned to the bottom
        // and added after the overlay, so it is drawn above the overlay.
        val toolbarHeight = ElneTiaDimens.px(context, "context", 1, 100).toInt()
        val toolbarParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            toolbarHeight
        ).apply { gravity = Gravity.BOTTOM }
        addView(bottomToolbar, toolbarParams)
    }

    /**
     * The crop state when this session began; cancel goes back to it.
     */
    private val startState = cropProcessor.cropState

    /**
     * Putting startState back before reporting null means the processor is left exactly as it was
     * when the view was built.
     */
    internal fun cancel() {
        cropProcessor.cropState = startState
        listener.onCropSessionFinished(null)
    }

    /**
     * Back to the whole, unrotated image.
     */
    internal fun reset() {
        rotationDegrees = ROTATION_NONE
        cropProcessor.cropState = CropState()
        cropProcessor.refresh()
        transformLayout.initContentLayout?.let { cropOverlay.originPreviewRect = it }
        // After a reset the button stays enabled only when the session did not start from the
        // default CropState, so there is still something different to go back to.
        resetButton.isEnabled = startState != CropState()
    }

    /**
     * Turns the crop box into the part of the image it covers and reports the change.
     */
    internal fun done() {
        val after = currentCropState()
        // A crop that ends where it began is reported as null, the same result as cancel, and the
        // processor is not written.
        if (after == startState) {
            listener.onCropSessionFinished(null)
            return
        }
        cropProcessor.cropState = after
        listener.onCropSessionFinished(CropChange(startState, after))
    }

    /**
     * When either the content rect or the image rect is unavailable, the current processor state
     * is returned unchanged.
     */
    private fun currentCropState(): CropState {
        val state = cropProcessor.cropState
        val content = transformLayout.contentRect ?: return state
        val image = computeImageRect(content.width().toFloat(), content.height().toFloat(), state.rect, state.rotation)
            ?: return state
        // computeImageRect works in the content's own size, so its result is shifted by the
        // content's left and top to match the overlay's coordinates.
        image.offset(content.left.toFloat(), content.top.toFloat())
        // The box is turned back about the content centre into the unrotated image's frame.
        val box = RectF(cropOverlay.cropRect)
        Matrix().apply { setRotate(-state.rotation.toFloat(), content.exactCenterX(), content.exactCenterY()) }.mapRect(box)
        // Each edge becomes a fraction of the image, clamped to 0..1. For example, with image left
        // 100 and width 400, a box left of 200 gives 0.25, and a box right of 600 gives 1.25,
        // which is clamped to 1.
        val rect = RectF(
            ((box.left - image.left) / image.width()).coerceIn(0f, 1f),
            ((box.top - image.top) / image.height()).coerceIn(0f, 1f),
            ((box.right - image.left) / image.width()).coerceIn(0f, 1f),
            ((box.bottom - image.top) / image.height()).coerceIn(0f, 1f),
        )
        // The summed rotation is kept in 0..359 even when it is negative. For example, 0 + (-90)
        // gives -90 % 360 = -90, then +360 = 270, then % 360 = 270.
        return CropState(rect, ((state.rotation + rotationDegrees) % 360 + 360) % 360)
    }

    /**
     * The touch target is the icon plus padding on every side: 24 + 2 × 12 = 48 in the units
     * returned by ElneTiaDimens.px.
     */
    fun createIconView(iconRes: Int, onClick: () -> Unit): ImageView {
        val iconSize = ElneTiaDimens.px(context, "context", 1, 24).toInt()
        val padding = ElneTiaDimens.px(context, "context", 1, 12).toInt()
        return ImageView(context).apply {
            setImageDrawable(ContextCompat.getDrawable(context, iconRes))
            imageTintList = ColorStateList.valueOf(Color.WHITE)
            setPadding(padding, padding, padding, padding)
            layoutParams = LinearLayout.LayoutParams(iconSize + padding * 2, iconSize + padding * 2)
            setOnClickListener { onClick() }
        }
    }

    /**
     * Scales the content by deltaScale about the pivot (px, py), so x becomes px + (x − px) ×
     * deltaScale, then shifts it by (−tx, −ty). For example, a left edge of 100 with pivot 200 and
     * deltaScale 2 goes to 0, and with tx 10 it ends at −10.
     */
    fun transform(
        px: Float,
        py: Float,
        deltaScale: Float,
        tx: Int,
        ty: Int,
        animate: Boolean
    ) {
        val cropRect = cropOverlay.cropRect
        // The crop box is handed to the layout as its limit before the content moves.
        transformLayout.limitRect = cropRect
        val contentRect = transformLayout.contentBounds
        val pivot = PointF(px, py)
        if (animate) {
            val dx = tx.toFloat()
            val dy = ty.toFloat()
            if (transformLayout.content != null) {
                val fromRect = RectF(contentRect)
                val newRect = RectF(
                    fromRect.left * deltaScale + pivot.x - pivot.x * deltaScale - dx,
                    fromRect.top * deltaScale + pivot.y - pivot.y * deltaScale - dy,
                    fromRect.right * deltaScale + pivot.x - pivot.x * deltaScale - dx,
                    fromRect.bottom * deltaScale + pivot.y - pivot.y * deltaScale - dy
                )
                val startScale = transformLayout.scale
                val endScale = startScale * deltaScale

                // The animation is skipped when neither the rect nor the scale changes by more
                // than the 0.0001 tolerance.
                if (!ZoomPanLayout.isSameRect(fromRect, newRect) || !(abs(startScale - endScale) < 0.0001f)) {
                    transformLayout.animateContentRect(fromRect, newRect, startScale, endScale, ScaleUpdateAction(transformLayout, endScale))
                }
            }
        } else {
            if (transformLayout.content != null) {
                // Without animation, the scale is applied first and the bounds applied. Only then
                // is the pan offset applied and the bounds applied again.
                transformLayout.contentBounds.set(
                    contentRect.left * deltaScale + pivot.x - pivot.x * deltaScale,
                    contentRect.top * deltaScale + pivot.y - pivot.y * deltaScale,
                    contentRect.right * deltaScale + pivot.x - pivot.x * deltaScale,
                    contentRect.bottom * deltaScale + pivot.y - pivot.y * deltaScale
                )
                transformLayout.scale = transformLayout.scale * deltaScale
                transformLayout.applyContentBounds()
            }
            val dx = tx.toFloat()
            val dy = ty.toFloat()
            if (transformLayout.content != null) {
                contentRect.offset(-dx, -dy)
                transformLayout.applyContentBounds()
            }
        }
        // The overlay's preview rect is refreshed after both the animated and the direct paths.
        cropOverlay.previewRect = transformLayout.contentRect
    }

    fun isModified(): Boolean {
        // Adding 360 keeps negative rotations in range; for example, −90 becomes 270, which counts
        // as modified.
        val normRotation = (rotationDegrees + 360) % 360
        if (normRotation != ROTATION_NONE) return true

        val cropRect = cropOverlay.cropRect
        // With no content rect, an unrotated crop counts as unmodified.
        val contentRect = transformLayout.contentRect ?: return false

        // Edges closer than 2px count as unchanged
        val diff = 2
        return (abs(cropRect.left - contentRect.left) >= diff ||
                abs(cropRect.right - contentRect.right) >= diff ||
                abs(cropRect.top - contentRect.top) >= diff ||
                abs(cropRect.bottom - contentRect.bottom) >= diff)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val result = super.dispatchTouchEvent(ev)
        if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_MOVE) {
            post { }
        }

        // After a lift or cancel, the overlay's hide tasks are scheduled at 1 s and 4 s, and its
        // preview rect is synced to the content.
        if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            cropOverlay.delayHandler.postDelayed(cropOverlay.hideControlsTask, 1000)
            cropOverlay.delayHandler.postDelayed(cropOverlay.hideAfterDelayTask, 4000)
            cropOverlay.previewRect = transformLayout.contentRect
        }
        return result
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // This only sees events that no child consumed, so pinch and pan gestures outside the
        // overlay's handles move the image.
        return transformLayout.dispatchTouchEvent(event)
    }
}
