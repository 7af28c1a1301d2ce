/*
 * SmartRefreshLayout that logs every requestDisallowInterceptTouchEvent call. When a child asks
 * the layout to stop intercepting touches, it also logs the caller's stack trace at warning level.
 * The request is then passed to the parent class unchanged.
 */
package com.selsaren.client.base.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import com.blankj.utilcode.util.LogUtils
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
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        LogUtils.d("CustomRefreshLayout", "requestDisallowInterceptTouchEvent: $disallowIntercept")
        if (disallowIntercept) {
            LogUtils.d("CustomRefreshLayout", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!")
            LogUtils.d("CustomRefreshLayout", "Received requestDisallowInterceptTouchEvent(true). Caller stack trace:")
            // Creating a Throwable without throwing it captures the current call stack, so the
            // trace shows which view made the request.
            val currentStack = Log.getStackTraceString(Throwable())
            LogUtils.w("CustomRefreshLayout", currentStack)
            LogUtils.d("CustomRefreshLayout", "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!")
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }
}
