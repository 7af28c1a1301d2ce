/*
 * Supplies the service-registered interceptors that DefaultDownloadCall caches lazily.
 */
package com.taltanix.lib.downloader.internal.core

import com.taltanix.lib.downloader.Interceptor2
import java.util.ServiceLoader

// Loads the interceptors registered through ServiceLoader
internal object InterceptorsLoader: Function0<List<Interceptor2>> {
    /**
     * toList instantiates every registered provider at once.
     */
    override fun invoke(): List<Interceptor2> {
        return ServiceLoader.load(Interceptor2::class.java).toList()
    }

}
