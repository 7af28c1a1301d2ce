/*
 * Models one download call and builds its interceptor chain on each run, in this order: retry,
 * FieldRendering 0 and 1, lock, client interceptors, service-loaded interceptors, FieldRendering
 * 2, then network. The first interceptor is invoked directly with a Chain starting at 1.
 * AsyncCallTask reads canceled after a failed response.
 */
package com.taltanix.lib.downloader.internal.core

import com.taltanix.lib.downloader.Call2
import com.taltanix.lib.downloader.DownloadResponse
import com.taltanix.lib.downloader.Interceptor2
import com.taltanix.lib.downloader.Request2
import com.taltanix.lib.downloader.ShoppingFormListener
import downloader.Downloader as MessageForwarder
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.internal.connection.RealCall

class DefaultDownloadCall(
    val client: MessageForwarder,
    val originalRequest: Request2
): Call2  {

    /**
     * Null until assigned; cancel forwards only when present.
     */
    internal var okHttpCall:RealCall? = null

    init {
        // Notifies the client's event listener factory on construction.
        client.eventListenerFactory.create(this)
    }

    val canceled: AtomicBoolean = AtomicBoolean(false)
    val executed: AtomicBoolean = AtomicBoolean(false)
    private val timedOut: AtomicBoolean = AtomicBoolean(false)

    companion object {
        // Loaded once, on the first chain build, and shared by every call; SYNCHRONIZED keeps
        // concurrent first builds from loading twice.
        private val serviceInterceptors by lazy(LazyThreadSafetyMode.SYNCHRONIZED, InterceptorsLoader)

        fun getResponseWithInterceptors(call: DefaultDownloadCall, callback: ShoppingFormListener): DownloadResponse {
            val interceptors: MutableList<Interceptor2> =  ArrayList()
            val client = call.client
            interceptors.add(RetryInterceptor(client))
            interceptors.add(FieldRendering(0))
            interceptors.add(FieldRendering(1))
            interceptors.add(LockInterceptor())
            interceptors.addAll(client.interceptors)
            interceptors.addAll(serviceInterceptors)
            interceptors.add(FieldRendering(2))
            interceptors.add(NetworkDownloadInterceptor(client))
            val request = call.originalRequest
            check(interceptors.size > 0)
            val interceptor = interceptors[0]
            val chain = Chain(1, request, call, callback, interceptors)
            return interceptor.intercept(chain)
        }
    }

    override val request: Request2
        get() = originalRequest

    override fun cancel() {
        // A second cancel returns here without touching the OkHttp call.
        if (canceled.get()) return
        okHttpCall?.cancel()
        canceled.getAndSet(true)

    }

    override fun toString(): String {
        return "DefaultDownloadCall(request=$originalRequest)"
    }


}
