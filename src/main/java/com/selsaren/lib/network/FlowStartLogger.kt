package com.selsaren.lib.network

/**
 * Flow 开始日志记录器
 *
 * 用于记录 Flow 开始收集时的日志
 */
internal class FlowStartLogger(
    private val url: String
) {
    /**
     * 记录 Flow 开始收集的日志
     *
     * @param collector Flow 的收集器
     */
    suspend operator fun invoke(
        collector: kotlinx.coroutines.flow.FlowCollector<Any>
    ) {
        // The collector is not used and nothing is emitted, so the flow's values are unaffected.
        com.blankj.utilcode.util.LogUtils.e("RetrofitFlow", "Flow开始收集(请求即将开始), URL: $url")
    }
}
