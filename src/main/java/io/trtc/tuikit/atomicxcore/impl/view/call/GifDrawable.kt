/*
 * Plays a decoded Movie frame by frame inside an ImageView. A runnable on the main looper sets the
 * movie time, invalidates the view and reposts itself every 16 ms. The drawable shares started and
 * startTime with that runnable. startAnimation posts only while started is false, and
 * stopAnimation removes pending posts and clears the flag, so a second loop is not posted while
 * one is pending. Attach state and setVisible start or stop the loop, while draw scales the
 * current frame to fit the bounds and centers it.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Movie
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.ImageView

class GifDrawable(private val movie: Movie, private val imageView: ImageView) : Drawable() {
    private val handler = Handler(Looper.getMainLooper())
    private val frameRunnable = FrameAdvanceRunnable(this)
    /**
     * True from the moment a loop is posted until stopAnimation runs; it guards against posting
     * the runnable twice.
     */
    private var started = false
    /**
     * Uptime in ms at which the current pass through the movie began; frame times are measured
     * from it.
     */
    private var startTime = 0L

    // 监听ImageView的attach状态
    // Detaching stops the frame loop and reattaching restarts it. Once the view shows another
    // drawable, the listener removes itself.
    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            if (imageView.drawable === this@GifDrawable) startAnimation() else v.removeOnAttachStateChangeListener(this)
        }
        override fun onViewDetachedFromWindow(v: View) {
            // View分离时停止动画
            stopAnimation()
            if (imageView.drawable !== this@GifDrawable) v.removeOnAttachStateChangeListener(this)
        }
    }

    init {
        // Starts with bounds equal to the movie's own size; the ImageView may set other bounds
        // later.
        setBounds(0, 0, movie.width(), movie.height())
        // started is still false here, so construction always posts the first frame, even before
        // the view holds this drawable.
        if (!started) {
            started = true
            startTime = SystemClock.uptimeMillis()
            handler.post(frameRunnable)
        }

        imageView.addOnAttachStateChangeListener(attachListener)
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        // An empty rect gives nothing to draw into.
        if (bounds.isEmpty) return

        val scaleX = bounds.width().toFloat() / movie.width()
        val scaleY = bounds.height().toFloat() / movie.height()
        // Fit-inside scaling keeps the aspect ratio; e.g. bounds 200x100 and a 100x100 movie give
        // scaleX 2, scaleY 1, scale 1, so the frame is drawn 100x100 at left 50, top 0.
        val scale = minOf(scaleX, scaleY)
        val scaledWidth = movie.width() * scale
        val scaledHeight = movie.height() * scale
        val left = (bounds.width() - scaledWidth) / 2f
        val top = (bounds.height() - scaledHeight) / 2f

        // Save and restore keep the translate and scale from carrying over to whatever draws on
        // the canvas next.
        canvas.save()
        canvas.translate(left, top)
        canvas.scale(scale, scale)
        movie.draw(canvas, 0f, 0f)
        canvas.restore()
    }

    /**
     * Alpha and color filters are ignored; the movie is always drawn as decoded.
     */
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    override fun getIntrinsicWidth(): Int = movie.width()
    override fun getIntrinsicHeight(): Int = movie.height()

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Redraws the view so the frame is fitted again to the new bounds.
        imageView.invalidate()
    }

    private fun stopAnimation() {
        handler.removeCallbacks(frameRunnable)
        started = false
    }

    private fun startAnimation() {
        // Resetting startTime makes a restarted loop begin at the movie's first frame.
        if (!started) {
            started = true
            startTime = SystemClock.uptimeMillis()
            handler.post(frameRunnable)
        }
    }

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        val changed = super.setVisible(visible, restart)
        if (visible) {
            startAnimation()
        } else {
            stopAnimation()
            // A drawable that the view has released no longer needs the attach listener.
            if (callback == null) imageView.removeOnAttachStateChangeListener(attachListener)
        }
        return changed
    }

    private class FrameAdvanceRunnable(private val drawable: GifDrawable) : Runnable {
        override fun run() {
            // 检查drawable是否还在显示，如果不在显示则停止动画
            if (drawable.imageView.windowToken == null || drawable.imageView.visibility != View.VISIBLE) {
                drawable.stopAnimation()
                return
            }

            val now = SystemClock.uptimeMillis()
            val elapsed = now - drawable.startTime
            val duration = drawable.movie.duration()

            // A zero or negative duration cannot be looped, so the loop ends.
            if (duration <= 0) {
                drawable.stopAnimation()
                return
            }

            // Once a full pass has elapsed the clock restarts at frame 0; e.g. duration 1000 and
            // elapsed 1200 shows time 0 and sets startTime to now, while elapsed 400 shows time
            // 400.
            val relTime = if (elapsed >= duration) {
                drawable.startTime = now
                0
            } else {
                (elapsed % duration).toInt()
            }

            drawable.movie.setTime(relTime)
            drawable.imageView.invalidate()

            // 再次检查确保View仍然有效
            if (drawable.imageView.windowToken != null && drawable.imageView.visibility == View.VISIBLE) {
                drawable.handler.postDelayed(this, 16)
            }
        }
    }
}
