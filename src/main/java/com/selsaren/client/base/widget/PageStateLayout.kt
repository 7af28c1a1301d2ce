/*
 * RelativeLayout that adds a hidden, centered FrameLayout tagged "state" as a place for page-state
 * views and remembers the real content child in contentView. The state frame is added in the
 * constructor, before any XML children are attached. After inflation, onFinishInflate finds the
 * content by taking the first child whose tag is not "state".
 */
package com.selsaren.client.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

class PageStateLayout
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = -1,
    ) : RelativeLayout(context, attrs, defStyleAttr) {
        // Null until onFinishInflate runs; a layout built in code without inflation never sets it.
        var contentView: View? = null

        // No children exist yet while this runs, so getChildAt(0) returns null and the state frame
        // becomes child 0.
        init {
            // 创建状态布局
            val stateLL =
                FrameLayout(context).apply {
                    // This tag is how onFinishInflate tells the frame apart from the content.
                    tag = "state"
                    // 设置状态布局属性
                    layoutParams =
                        LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT,
                        ).apply {
                            addRule(CENTER_IN_PARENT)
                        }
                    // 设置状态布局隐藏
                    visibility = View.GONE
                }
            // 获取原子控件
            contentView = getChildAt(0)
            // 将状态布局添加到当前布局中
            addView(stateLL)
        }

        override fun onFinishInflate() {
            super.onFinishInflate()
            // 遍历所有子布局
            for (i in 0..<childCount) {
                // 获取每个子布局
                val childAt = getChildAt(i)
                // 如果子布局的tag不是state，那么该子布局就是真正的子内容
                if ("state" != childAt.tag) {
                    contentView = childAt
                    // Stops at the first match, so with several content children only the first
                    // one is kept.
                    break
                }
            }
        }
    }
