/*
 * Drives three kinds of custom view from one GestureDetector listener; mode chooses both the
 * behaviour and the type target is cast to. Mode 0 is a HorizontalGestureInterceptorLayout that
 * may lock dragging on long press. Mode 1 is a DecodeButton whose press, tap and long press update
 * its state and fire its click listener. Mode 2 is a PannableView moved by scrolls. A mode paired
 * with the wrong view type throws ClassCastException at its first handled gesture. Other modes,
 * and gestures a mode does not handle, fall through to SimpleOnGestureListener's defaults.
 */
package app.kline

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup

import com.zalribex.kline.HorizontalGestureInterceptorLayout

import com.selsaren.plugin_uikit.button.DecodeButton

import app.ui.button.ButtonState

import widget.PannableView

import kotlin.math.abs

class GestureModeListener(val target: ViewGroup, val mode: Int) :
   GestureDetector.SimpleOnGestureListener() {
    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        when (mode) {
            // Flings are reported as handled but move nothing, so a pannable view gets no momentum
            // after the finger lifts.
            2 -> {
                return true
            }
            else -> {
                return super.onFling(e1, e2, velocityX, velocityY)
            }
        }
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        when (mode) {
            2 -> {
                val view = target as PannableView
                // The pan is skipped while touchEnabledFlag is set, or when one scroll step
                // exceeds 300 px on either axis. For example, distanceX = -350 returns true
                // without moving anything.
                if (view.touchEnabledFlag || abs(distanceX) > 300f || abs(distanceY) > 300f) {
                    return true
                } else if (view.contentRect == null) {
                    return false
                }
                // Scroll distance is the last position minus the current one, so it is negated.
                // Dragging right by 20 px gives distanceX = -20, which shifts the bounds by +20.
                view.contentBounds.offset(-distanceX, -distanceY)
                view.applyContentBounds()
                return false
            }
            else -> {
                return super.onScroll(e1, e2, distanceX, distanceY)
            }
        }
    }

    override fun onDown(e: MotionEvent): Boolean {
        when (mode) {
            1 -> {
                val btn = target as DecodeButton
                if (btn.buttonState == ButtonState.Disable || btn.buttonState == ButtonState.Loading) {
                    // 禁点 或正在加载
                    return false
                } else {
                    // Highlighting on touch-down gives press feedback before the tap or long press
                    // is known. It returns true so the press counts as handled.
                    btn.buttonState = ButtonState.Highlight
                    btn.refresh()
                    return true
                }

            }
            else -> {
                return super.onDown(e)
            }
        }
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        when (mode) {
            1 -> {
                val btn = target as DecodeButton
                if (btn.buttonState == ButtonState.Disable || btn.buttonState == ButtonState.Loading) {
                    return false
                } else {
                    // Resets Highlight back to Normal before invoking the optional click listener,
                    // so the listener sees the restored state.
                    btn.buttonState = ButtonState.Normal
                    btn.refresh()
                    btn.buttonClickListener?.let { it() }
                    return true
                }
            }
            else -> {
                return super.onSingleTapUp(e)
            }
        }
    }

    override fun onLongPress(e: MotionEvent) {
        when (mode) {
            0 -> {
                val layout = target as HorizontalGestureInterceptorLayout
                // Only layouts with disallowOnLongPress set react. dragLocked is raised before
                // requestParentDisallow(true); otherwise a long press does nothing here.
                if (layout.disallowOnLongPress) {
                    HorizontalGestureInterceptorLayout.log("onLongPress -> disallow parent")
                    layout.dragLocked = true
                    layout.requestParentDisallow(true)
                }
            }
            1 -> {
                val btn = target as DecodeButton
                if (btn.buttonState == ButtonState.Disable || btn.buttonState == ButtonState.Loading) {
                    return
                } else {
                    // 触发长压时恢复原有状态
                    btn.buttonState = ButtonState.Normal
                    btn.refresh()
                    // A long press also clicks. GestureDetector does not report onSingleTapUp
                    // after a long press, so one press fires the listener once.
                    btn.buttonClickListener?.let { it() }
                    return
                }
            }
            else -> {
                super.onLongPress(e)
            }
        }
    }
}
