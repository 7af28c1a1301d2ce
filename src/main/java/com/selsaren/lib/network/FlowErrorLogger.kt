package com.selsaren.lib.network

/**
 * Flow 错误处理器
 *
 * 用于记录请求过程中的异常信息，并继续抛出异常
 */
internal class FlowErrorLogger(
    private val url: String
) {
    /**
     * 捕获 Flow 过程中的异常
     *
     * @param collector Flow 的收集器
     * @param cause 捕获到的异常
     * @throws Throwable 重新抛出原始异常
     */
    suspend operator fun invoke(
        collector: kotlinx.coroutines.flow.FlowCollector<Any>,
        cause: Throwable
    ) {
        // The cause is rethrown unchanged, so the flow still fails downstream and this handler
        // never swallows the error.
        com.blankj.utilcode.util.LogUtils.w("RetrofitFlow", "Flow捕获到异常, URL: $url, 错误: ${cause.message}")
        throw cause
    }
}
