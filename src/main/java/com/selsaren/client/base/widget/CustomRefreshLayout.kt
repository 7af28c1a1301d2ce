package com.selsaren.client.base.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import com.blankj.utilcode.util.c_2
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 记录子布局请求不拦截事件的调用来源。
 */
class CustomRefreshLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SmartRefreshLayout(context, attrs) {
    // Logs every disallow-intercept request. For true it also logs the caller's stack. The call is
    // always forwarded unchanged, so refresh behaviour is not altered.
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        c_2.a("CustomRefreshLayout", "requestDisallowInterceptTouchEvent: $disallowIntercept")
        if (disallowIntercept) {
            c_2.a("CustomRefreshLayout", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!")
            c_2.a("CustomRefreshLayout", "Received requestDisallowInterceptTouchEvent(true). Caller stack trace:")
            // The Throwable only captures the current stack; it is never thrown.
            val currentStack = Log.getStackTraceString(Throwable())
            c_2.h("CustomRefreshLayout", currentStack)
            c_2.a("CustomRefreshLayout", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!")
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }
}
