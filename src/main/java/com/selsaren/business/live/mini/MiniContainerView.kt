package com.selsaren.business.live.mini

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selsaren.app.PlatformHelper
import com.selsaren.business.live.R
import com.selsaren.lib.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Custom FrameLayout used in mini-window (PictureInPicture) mode.
 *
 * Children (stacked bottom to top):
 * 1. backdrop - black background
 * 2. snapshotView - video frame snapshot (visible when anchor is away)
 * 3. anchorAwayText - center "Anchor is away" (visible when anchor is away)
 * 4. textContainer - center text (live ended or tap close)
 * 5. closeButton - top-left X button
 * 6. fullscreenButton - top-right return-to-large button
 *
 * The backdrop contains the TextureView as a descendant for PiP rendering.
 * When the anchor is away, a snapshot of the last frame is laid over the TextureView.
 */
class MiniContainerView(context: Context) :
    FrameLayout(context) {

    /**
     * Converts dp to px for all sizes here and for the corner radius.
     */
    val density = resources.displayMetrics.density

    /**
     * Callback invoked when the close (X) button is tapped.
     */
    var onClose: (() -> Unit)? = null

    /**
     * Callback invoked when the fullscreen button is tapped.
     */
    var onFullscreen: (() -> Unit)? = null

    /**
     * When set, dragging moves the mini window and releasing snaps it to the nearer screen edge.
     */
    var dragCallback: MiniContainerListener? = null

    /**
     * When true, a plain tap outside the buttons invokes onClose, and the away overlay and
     * fullscreen button stay hidden.
     */
    var tapEnabled = false
    private var snapshot: Bitmap? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Gesture state shared by onInterceptTouchEvent and onTouchEvent: down* is the press point for
     * the slop test, last* the previous point for incremental moves.
     */
    private var dragged = false
    private var touchedButton = false
    private var downRawX = 0f
    private var downRawY = 0f
    private var lastRawX = 0f
    private var lastRawY = 0f

    /**
     * Black backdrop that sits beneath the snapshot and all text overlays.
     * Holding the TextureView as a descendant also allows PiP video rendering.
     */
    val backdrop: FrameLayout

    /**
     * Shows the captured video frame over the backdrop while the anchor is away.
     */
    val snapshotView: ImageView

    /**
     * Dark overlay with the anchor-away text, shown only while the anchor is away.
     */
    private val anchorAwayText: TextView

    val textContainer: LinearLayout
    val titleText: TextView
    val hintText: TextView
    val closeButton: ImageView
    val fullscreenButton: ImageView

    private var coroutineScope: CoroutineScope? = null

    init {
        setBackgroundResource(R.drawable.bg_live_mini_container)
        // Clip children to the rounded outline.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The radius is 24dp in float px, e.g. 72px at density 3.
                outline.setRoundRect(0, 0, view.width, view.height, 24 * density)
            }
        }
        clipToOutline = true

        // Backdrop as a container: holds the TextureView (PiP video source) with opaque black background.
        backdrop = FrameLayout(context).apply {
            setBackgroundColor(Color.BLACK)
        }
        addView(backdrop, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        snapshotView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY // Fill the whole view
            visibility = View.GONE
        }
        addView(snapshotView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        anchorAwayText = TextView(context).apply {
            textSize = 12f
            setTextColor(context.getColor(R.color.live_video_overlay_text_primary))
            gravity = Gravity.CENTER
            setPadding(8.dpToPx(), 0, 8.dpToPx(), 0)
            setBackgroundColor(Color.argb(0x99, 0, 0, 0))
            visibility = View.GONE
        }
        addView(anchorAwayText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // Text container: title + hint (child of FrameLayout, centered)
        textContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(8.dpToPx(), 0, 8.dpToPx(), 0)
            visibility = View.GONE
        }
        titleText = TextView(context).apply {
            textSize = 14f
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                typeface = PlatformHelper.createMediumTypeface()
            }
            gravity = Gravity.CENTER
            minHeight = 20.dpToPx()
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lineHeight = 20.dpToPx()
            }
        }
        textContainer.addView(titleText, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ))

        hintText = TextView(context).apply {
            textSize = 12f
            gravity = Gravity.CENTER
            minHeight = 17.dpToPx()
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lineHeight = 17.dpToPx()
            }
        }
        textContainer.addView(hintText, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ))

        addView(textContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // Close button overlaid on the top-left corner.
        val tintColor = ColorStateList.valueOf(context.getColor(R.color.live_video_overlay_text_primary))
        val buttonSize = 16.dpToPx()
        val margin = 8.dpToPx()
        val closeButtonPadding = 1.dpToPx()
        val fullscreenButtonPadding = 2.dpToPx()
        closeButton = ImageView(context).apply {
            setBackgroundResource(R.drawable.bg_live_mini_round_btn)
            setImageResource(R.drawable.ic_live_close)
            imageTintList = tintColor
            scaleType = ImageView.ScaleType.FIT_CENTER
            setPadding(closeButtonPadding, closeButtonPadding, closeButtonPadding, closeButtonPadding)
            isClickable = true // Make the button directly clickable
            isFocusable = true
            setOnClickListener { onClose?.invoke() }
        }
        addView(closeButton, LayoutParams(buttonSize, buttonSize).apply {
            gravity = Gravity.TOP or Gravity.START
            leftMargin = margin
            topMargin = margin
        })

        // Fullscreen button: overlaid on the top-right corner, same size and margins as closeButton on the left.
        // Uses the expand (return fullscreen) icon.
        fullscreenButton = ImageView(context).apply {
            setBackgroundResource(R.drawable.bg_live_mini_round_btn)
            setImageResource(R.drawable.ic_live_fullscreen)
            imageTintList = tintColor
            scaleType = ImageView.ScaleType.FIT_CENTER
            setPadding(fullscreenButtonPadding, fullscreenButtonPadding, fullscreenButtonPadding, fullscreenButtonPadding)
            isClickable = true
            isFocusable = true
            setOnClickListener { onFullscreen?.invoke() }
        }
        addView(fullscreenButton, LayoutParams(buttonSize, buttonSize).apply {
            gravity = Gravity.TOP or Gravity.END
            rightMargin = margin
            topMargin = margin
        })
    }

    fun refreshTexts() {
        titleText.text = context.getString(R.string.live_ended)
        hintText.text = context.getString(R.string.live_mini_tap_close)
        anchorAwayText.text = context.getString(R.string.live_anchor_away_title)
    }

    /**
     * Captures the TextureView's current video frame into [snapshot] and shows it in snapshotView. The frame is
     * discarded when the capture fails or the frame is nearly uniform (e.g. the surface has not rendered yet).
     */
    private fun captureSnapshot() {
        val tv = findTextureView(backdrop)
        // Only capture when the TextureView is truly valid: SurfaceTexture is available and size > 0.
        if (tv == null || !tv.isAvailable || tv.width <= 0 || tv.height <= 0) return
        // getBitmap can throw once the surface is gone; a failure just skips the capture.
        val bmp = runCatching { tv.getBitmap(tv.width, tv.height) }.getOrNull() ?: return
        // Downsample to 24×14 to check the frame's brightness range cheaply.
        val small = runCatching { Bitmap.createScaledBitmap(bmp, 24, 14, true) }.getOrNull()
        if (small != null) {
            val pixels = IntArray(24 * 14)
            small.getPixels(pixels, 0, 24, 0, 0, 24, 14)
            // createScaledBitmap may return the source itself when sizes match, so the identity
            // check keeps bmp from being recycled while it may still become the snapshot.
            if (small !== bmp) small.recycle()

            // Black screen detection: a uniform frame usually means the GPU texture was not ready yet.
            var minL = 255
            var maxL = 0
            // Pixels are ARGB ints: low byte blue, then green, then red; alpha is ignored.
            val luminanceValues = IntArray(pixels.size) { i ->
                val b = pixels[i] and 0xFF
                val g = (pixels[i] shr 8) and 0xFF
                val r = (pixels[i] shr 16) and 0xFF
                // Per-mille luma weights in integer math: white gives 255, black 0, pure red
                // (255,0,0) gives 76245 / 1000 = 76.
                val l = (r * 299 + g * 587 + b * 114) / 1000
                if (l < minL) minL = l
                if (l > maxL) maxL = l
                l
            }

            // Only a frame with a visible brightness range is used as the snapshot.
            if (maxL - minL >= 8) {
                snapshot = bmp
                snapshotView.setImageBitmap(bmp)
                // Re-layout so onLayout aligns snapshotView with the TextureView.
                requestLayout()
                return
            }
        }
        // Reached when scaling failed or the frame was uniform; snapshot keeps whatever it held
        // before.
        bmp.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshTexts()
        // Cancel any scope left over so a re-attach never runs two collectors.
        coroutineScope?.cancel()
        coroutineScope = MainScope().also { scope ->
            scope.launch {
                EventBus.events.collect { event ->
                    if (event.action == "event_refresh_locale") {
                        refreshTexts()
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        coroutineScope?.cancel()
        coroutineScope = null
        super.onDetachedFromWindow()
    }

    /**
     * Adding 0.5 rounds to nearest: 16dp at density 2.75 is 44.5, giving 44 px.
     */
    private fun Int.dpToPx(): Int = (this * density + 0.5f).toInt()

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            // DOWN is never intercepted, so the buttons still receive it; only the start point and
            // button hit are recorded.
            MotionEvent.ACTION_DOWN -> {
                downRawX = ev.rawX
                downRawY = ev.rawY
                lastRawX = ev.rawX
                lastRawY = ev.rawY
                dragged = false
                val local = ev
                val x = local.x.toInt()
                val y = local.y.toInt()
                // Button bounds and ev.x/y are both in this view's coordinates. The fullscreen
                // button only counts while visible.
                touchedButton = (x in closeButton.left..closeButton.right && y in closeButton.top..closeButton.bottom) ||
                    (fullscreenButton.visibility == View.VISIBLE &&
                        x in fullscreenButton.left..fullscreenButton.right &&
                        y in fullscreenButton.top..fullscreenButton.bottom)
            }
            MotionEvent.ACTION_MOVE -> {
                // A press that began on a button is never taken over, so sliding off it does not
                // drag the window.
                if (touchedButton) return false
                val dx = (ev.rawX - downRawX).toInt()
                val dy = (ev.rawY - downRawY).toInt()
                // Slop is measured from the press point, not from the previous event.
                if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    dragged = true
                    // Children then get ACTION_CANCEL. lastRaw* still holds the press point, so
                    // the first move in onTouchEvent applies the whole distance travelled.
                    return true // Take over the drag from the children
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Only reached when no child took the DOWN, i.e. the press is outside the buttons;
            // returning true keeps the rest of the gesture here.
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                lastRawX = event.rawX
                lastRawY = event.rawY
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (touchedButton) return true // Excluded from moving phase; clicks handled by inner buttons
                // Incremental delta since the previous event, unlike the slop test.
                val dx = (event.rawX - lastRawX).toInt()
                val dy = (event.rawY - lastRawY).toInt()
                lastRawX = event.rawX
                lastRawY = event.rawY
                if (dx == 0 && dy == 0) return true
                dragged = true

                // Without dragCallback or an attached window the gesture still counts as dragged,
                // which suppresses tap-to-close, but the window stays put.
                if (dragCallback == null) return true
                val activity = LiveMiniWindow.activityRef?.get() ?: return true
                val view = LiveMiniWindow.containerView ?: return true
                if (!LiveMiniWindow.windowAttached) return true

                val metrics = activity.resources.displayMetrics
                // Keeps the window fully on screen. coerceIn throws on an empty range, so widthPx
                // and heightPx must not exceed the screen size.
                LiveMiniWindow.windowX = (LiveMiniWindow.windowX + dx)
                    .coerceIn(0, metrics.widthPixels - LiveMiniWindow.getWidthPx())
                LiveMiniWindow.windowY = (LiveMiniWindow.windowY + dy)
                    .coerceIn(0, metrics.heightPixels - LiveMiniWindow.getHeightPx())

                val p = view.layoutParams as? WindowManager.LayoutParams ?: return true
                p.x = LiveMiniWindow.windowX
                p.y = LiveMiniWindow.windowY
                try {
                    // updateViewLayout throws once the view is no longer attached to the window
                    // manager; that move is dropped.
                    activity.windowManager.updateViewLayout(view, p)
                } catch (_: Throwable) { /* Window detached */ }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Evaluated before dragged is reset below.
                val tapToClose = event.action == MotionEvent.ACTION_UP && tapEnabled && !dragged && !touchedButton
                // Reset must happen on UP/CANCEL, not on the next ACTION_DOWN: when onInterceptTouchEvent takes over
                // a drag, this view never receives the ACTION_DOWN, so a stale dragged flag would break the next tap.
                if (dragged) {
                    dragged = false
                    if (dragCallback != null) snapToEdge()
                }
                touchedButton = false
                if (tapToClose) onClose?.invoke()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // super.onLayout placed snapshotView full size; it is then moved onto the TextureView's
        // bounds.
        val tv = findTextureView(backdrop) ?: return
        val w = tv.width
        val h = tv.height
        if (w <= 0 || h <= 0) return
        // TextureView's coordinates are in backdrop space; convert to this FrameLayout space before manually laying out,
        // so snapshotView covers exactly the TextureView area.
        val rect = Rect(0, 0, w, h)
        try {
            // Throws IllegalArgumentException if tv is not a descendant; snapshotView then keeps
            // the full-size layout.
            offsetDescendantRectToMyCoords(tv, rect)
        } catch (_: Throwable) {
            return
        }
        snapshotView.layout(rect.left, rect.top, rect.right, rect.bottom)
    }

    private fun snapToEdge() {
        val activity = LiveMiniWindow.activityRef?.get() ?: return
        val view = LiveMiniWindow.containerView ?: return
        if (!LiveMiniWindow.windowAttached) return

        val metrics = activity.resources.displayMetrics
        val w = LiveMiniWindow.getWidthPx()
        val h = LiveMiniWindow.getHeightPx()
        val minW = metrics.widthPixels
        val minH = metrics.heightPixels
        val top = LiveMiniWindow.getTopInset(activity)
        val bottom = LiveMiniWindow.getBottomInset(activity)
        // Raw pixels, not dp.
        val margin = 8 // px

        // Snap to the nearer left/right edge; clamp Y between the top and bottom insets
        val midX = w / 2
        // Example: screen 1080, w 360, windowX 300: centre 480 < 540, so x = 8; at windowX 400 the
        // centre is 580, so x = 1080 - 360 - 8 = 712.
        val targetX = if (LiveMiniWindow.windowX + midX < minW / 2) margin else minW - w - margin
        // coerceIn throws if top + margin exceeds minH - bottom - h - margin, i.e. when the window
        // is taller than the space between the insets.
        val targetY = LiveMiniWindow.windowY.coerceIn(top + margin, minH - bottom - h - margin)

        LiveMiniWindow.windowX = targetX
        LiveMiniWindow.windowY = targetY

        val p = view.layoutParams as? WindowManager.LayoutParams ?: return
        p.x = targetX
        p.y = targetY
        try {
            activity.windowManager.updateViewLayout(view, p)
        } catch (_: Throwable) { /* Window detached */ }
    }

    fun setAnchorAway(away: Boolean) {
        if (away) {
            refreshTexts()
            // Capture the current video frame only when the away overlay is not already showing.
            if (anchorAwayText.visibility != VISIBLE) {
                snapshot = null
                captureSnapshot()
            }
        }
        // In tap mode the overlay stays hidden even while the anchor is away.
        val showText = away && !tapEnabled
        anchorAwayText.visibility = if (showText) VISIBLE else GONE
        // Only display snapshotView when there is a snapshot; when capture fails, keep GONE so backdrop (black) shows.
        snapshotView.visibility = if (anchorAwayText.visibility == VISIBLE && snapshot != null) VISIBLE else GONE
    }

    fun setPipMode(enabled: Boolean) {
        // PiP shows the content full-bleed, so outline clipping is turned off there.
        clipToOutline = !enabled
        // Both buttons are hidden in PiP. The intercept hit test skips the fullscreen button while
        // it is not visible.
        closeButton.visibility = if (enabled) GONE else VISIBLE
        fullscreenButton.visibility = if (enabled || tapEnabled) GONE else VISIBLE
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Depth-first search for the first TextureView at or below [view].
         */
        private fun findTextureView(view: View): TextureView? {
            // Depth-first in child order; the first match wins.
            if (view is TextureView) return view
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val tv = findTextureView(view.getChildAt(i))
                    if (tv != null) return tv
                }
            }
            return null
        }
    }
}
