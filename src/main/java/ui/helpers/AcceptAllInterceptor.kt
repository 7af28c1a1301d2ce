package ui.helpers

import okhttp3.Interceptor
import okhttp3.Response

internal class AcceptAllInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .addHeader("Accept", "*/*")
            .build()
        return chain.proceed(request)
    }
}
