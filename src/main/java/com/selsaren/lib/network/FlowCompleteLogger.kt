package com.selsaren.lib.network

/**
 * Flow 完成日志记录器
 *
 * 用于记录 Flow 收集完成时的日志
 */
internal class FlowCompleteLogger(
    private val url: String
) {
    /**
     * 记录 Flow 完成的日志
     *
     * @param collector Flow 的收集器
     * @param cause 完成时的异常信息（如果有）
     */
    suspend operator fun invoke(
        collector: kotlinx.coroutines.flow.FlowCollector<Any>,
        cause: Throwable?
    ) {
        // Runs the same way whether cause is null or not; cause is never read here.
        com.blankj.utilcode.util.LogUtils.e("RetrofitFlow", "Flow收集完成(请求结束), URL: $url")
    }
}
