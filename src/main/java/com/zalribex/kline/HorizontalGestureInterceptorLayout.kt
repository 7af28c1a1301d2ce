/*
 * Frame layout that decides, per touch gesture, whether its parent may intercept. handleTouchEvent
 * runs from both onInterceptTouchEvent and onTouchEvent, feeds a GestureDetector and updates
 * shared state: the down point, horizontalDragging, dragLocked and the cached parent request.
 * Mostly horizontal movement past the touch slop keeps the parent out until the gesture ends,
 * while vertical movement lets it in. DOWN and UP/CANCEL reset everything.
 */
package com.zalribex.kline

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import app.kline.GestureModeListener
import com.blankj.utilcode.util.LogUtils
import kotlin.math.abs

class HorizontalGestureInterceptorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** 触发“横向判定”的滑动阈值（像素） */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * 判定水平滑动的严格程度：
     * - 触发条件：(abs(dx) > touchSlop || abs(dy) > touchSlop) && abs(dx) > abs(dy) * horizontalBias
     * - 值越大越不容易被判为水平
     */
    var horizontalBias = 1.0f
    /** 是否在多指触摸时拦截父布局 */
    var disallowOnMultiTouch = true
    /** 是否在触发长按后拦截父布局 */
    var disallowOnLongPress = true

    /**
     * Down point of the first pointer; each MOVE measures dx and dy from here, not from the
     * previous event.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Set once a MOVE is judged horizontal and kept until the next DOWN, UP or CANCEL.
     */
    private var horizontalDragging = false
    /** 锁定后 MOVE 中不再做横竖判定 */
    var dragLocked = false
    private var disallowingParent = false

    companion object {
        private const val TAG = "HorizontalGestureInterceptor"
        internal fun log(msg: String) = LogUtils.i(TAG, msg)
    }


    /** 手势识别器 */
    private val gestureDetector = GestureDetector(context, GestureModeListener(this, 0))

    init {
        // 保证可以成为输入目标，便于及时收到事件
        isClickable = true
    }

    /**
     * Only changes reach the parent; the cached flag updates even with no parent.
     */
    fun requestParentDisallow(disallow: Boolean) {
        if (disallowingParent == disallow) return
        parent?.requestDisallowInterceptTouchEvent(disallow)
        disallowingParent = disallow
        log("requestDisallowInterceptTouchEvent($disallow)")
    }

    fun handleTouchEvent(ev: MotionEvent) {
        gestureDetector.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x
                touchDownY = ev.y
                horizontalDragging = false
                dragLocked = false
                // 初始不拦截
                requestParentDisallow(false)
                log("DOWN x=$touchDownX, y=$touchDownY")
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // At POINTER_DOWN the count already includes the new finger, so with the option
                // on, every extra finger disallows the parent.
                if (disallowOnMultiTouch && ev.pointerCount >= 2) {
                    // 双手及以上：始终提前拦截
                    requestParentDisallow(true)
                    log("POINTER_DOWN count=${ev.pointerCount} -> disallow parent")
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // While dragLocked is true, MOVE changes nothing and the parent request stays as
                // it was.
                if (dragLocked) return
                // 多指期间保持拦截，不做横竖判定
                if (disallowOnMultiTouch && ev.pointerCount >= 2) {
                    requestParentDisallow(true)
                    return
                }
                // 已判定为横向：在移动中确保持续拦截（无论 GestureDetector 是否识别滚动）
                if (horizontalDragging) {
                    requestParentDisallow(true)
                    return
                }

                val dx = ev.x - touchDownX
                val dy = ev.y - touchDownY
                val adx = abs(dx)
                val ady = abs(dy)

                // With touchSlop 8 and bias 1.0, dx 12, dy 5 is horizontal, but dx 9, dy 10 is
                // vertical; with bias 2.0, dx 12, dy 7 is vertical since 12 > 14 fails.
                if (adx > touchSlop || ady > touchSlop) {
                    if (adx > ady * horizontalBias) {
                        horizontalDragging = true
                        // 关键点：从这里开始拦截，确保沿途移动事件不被父布局截获
                        requestParentDisallow(true)
                        log("MOVE horizontal dx=$dx dy=$dy -> disallow parent")
                    } else {
                        // A vertical verdict is not stored, so a later MOVE can still turn
                        // horizontal as total dx grows.
                        requestParentDisallow(false)
                        log("MOVE vertical   dx=$dx dy=$dy -> allow parent")
                    }
                }
            }

            // pointerCount still includes the finger being lifted, hence the minus one.
            MotionEvent.ACTION_POINTER_UP -> {
                // 保持与当前拦截状态一致，不做强制解除，防止末指抬起导致的突降式变化
                log("POINTER_UP remain=${ev.pointerCount - 1}")
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 手势结束，恢复父布局拦截策略
                horizontalDragging = false
                dragLocked = false
                requestParentDisallow(false)
                log("UP/CANCEL -> allow parent, reset")
            }
        }
    }

    // 在拦截阶段也处理一遍判定与父布局拦截控制
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleTouchEvent(ev)
        // The base call normally returns false, so this layout only observes here and does not
        // take events from its children.
        return super.onInterceptTouchEvent(ev)
    }

    // 自身消费策略：先交给父类处理，未消费时再交给 GestureDetector。
    override fun onTouchEvent(event: MotionEvent): Boolean {
        handleTouchEvent(event)
        // With isClickable set, the base view normally consumes the event, so the detector call
        // after || runs only when it does not.
        val consumedByKLine = super.onTouchEvent(event)
        // 不主动拦截自身事件
        return consumedByKLine || gestureDetector.onTouchEvent(event)
    }
}
