package com.taltanix.lib.downloader.internal.core

import com.taltanix.lib.downloader.Request2
import com.taltanix.lib.downloader.DownloadResponse
import com.taltanix.lib.downloader.Interceptor2
import java.util.LinkedHashMap

/**
 * It controls the download request queue with the same parameter
 * by locking on both the url and the path while the request proceeds.
 */

internal class LockInterceptor : Interceptor2 {

    companion object {
        private val urlLocks = LinkedHashMap<String/* url */, Any/* lock */>()
        private val pathLocks = LinkedHashMap<String/* path */, Any/* lock */>()
        private val lockUsers = HashMap<Any/* lock */, Int/* users */>()

        private fun release(lock: Any): Boolean {
            val users = lockUsers.getValue(lock) - 1
            if (users == 0) lockUsers.remove(lock) else lockUsers[lock] = users
            return users == 0
        }
    }

    override fun intercept(chain: Chain): DownloadResponse {
        val request = chain.request as Request2
        // Lookup and creation share the class monitor so that concurrent requests for the same url
        // or path get the same lock object.
        val (urlLock, pathLock) = synchronized(LockInterceptor::class.java) {
            val url = request.url
            val path = request.path
            val urlLock = urlLocks.getOrPut(url) { Any() }
            val pathLock = pathLocks.getOrPut(path) { Any() }
            lockUsers[urlLock] = (lockUsers[urlLock] ?: 0) + 1
            lockUsers[pathLock] = (lockUsers[pathLock] ?: 0) + 1
            urlLock to pathLock
        }
        // Locks are always taken path first, then url. Keeping this order in every request avoids
        // two requests each holding one lock and waiting for the other.
        val response = synchronized(pathLock) {
            synchronized(urlLock) {
                chain.proceed(request)
            }
        }
        // Entries are removed after the last request using them finishes so the maps do not keep
        // every url and path ever seen.
        synchronized(LockInterceptor::class.java) {
            if (release(urlLock)) urlLocks.remove(request.url)
            if (release(pathLock)) pathLocks.remove(request.path)
        }
        return response
    }
}
