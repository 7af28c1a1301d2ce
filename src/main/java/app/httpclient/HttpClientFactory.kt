/*
 * Builds a new OkHttpClient on each invoke, with 15-second connect, read and write timeouts, retry
 * on connection failure and no response cache; instance is one shared factory.
 */
package app.httpclient

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class HttpClientFactory : () -> OkHttpClient? {
    override fun invoke(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(15, TimeUnit.SECONDS)
        builder.readTimeout(15, TimeUnit.SECONDS)
        builder.writeTimeout(15, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)
        builder.cache(null)
        return builder.build()
    }

    companion object {
        val instance: HttpClientFactory = HttpClientFactory()
    }
}
