/*
 * Behaviour is fixed by the mode given at construction. In mode 0 the interceptor wraps everything
 * later in the chain, so exceptions thrown there come back as DownloadResponse values with numeric
 * codes. In that mode the client's onError runs only for AbortedException and FileErrorException.
 * The other modes forward the request unchanged. The default branch also calls the client's
 * onComplete after a successful response and then checks the file at request.path.
 */
package com.taltanix.lib.downloader.internal.core

import cancellation.throwIfCancelled
import com.taltanix.lib.downloader.DownloadException
import com.taltanix.lib.downloader.DownloadResponse
import com.taltanix.lib.downloader.FormButtonBuilder
import com.taltanix.lib.downloader.Interceptor2
import com.taltanix.lib.downloader.Request2
import errors.AbortedException
import errors.FileErrorException
import okhttp3.internal.http2.StreamResetException
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.MalformedURLException

/**
 * Mode 0 turns failures into error responses, mode 1 passes the request on,
 * any other mode checks that a successful download left a regular file behind.
 */
internal class FieldRendering constructor(mode: Int) : Interceptor2 {
    val mode = mode

    override fun intercept(chain: Chain): com.taltanix.lib.downloader.DownloadResponse {
        when (mode) {
            0 -> {
                val call = chain.call as DefaultDownloadCall
                val request = chain.request as Request2
                val client = chain.client as FormButtonBuilder
                try {
                    val response = chain.proceed(request)
                    // An unsuccessful response is returned as is unless throwIfCancelled throws;
                    // because that call sits inside the try, its exception is then mapped by the
                    // catch blocks below like any other.
                    if (!response.isSuccess)
                        throwIfCancelled(chain)
                    return response
                } catch (e: Throwable) {
                    try {
                        // Checking cancellation first lets a cancellation exception take
                        // precedence over the original failure; if nothing is thrown, rethrowing e
                        // sends it to the clauses below, which are tried in order.
                        throwIfCancelled(chain)
                        throw e
                    } catch (e: AbortedException) {
                        client.onError(call)
                        return DownloadResponse(601, e.toString())
                    } catch (e: FileErrorException) {
                        client.onError(call)
                        // outputFile() is the file the network interceptor writes to, and it sets
                        // a Range header from that file's length, so deleting it makes a later
                        // attempt start from zero bytes.
                        val file = request.outputFile()
                        try {
                            if (file.exists()) file.delete()
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        return DownloadResponse(601, e.toString())
                    } catch (e: StreamResetException) {
                        return DownloadResponse(302, e.toString())
                    } catch (e: InterruptedIOException) {
                        return DownloadResponse(204, e.toString())
                    } catch (e: InterruptedException) {
                        return DownloadResponse(603, e.toString())
                    } catch (e: IllegalArgumentException) {
                        return DownloadResponse(702, e.toString())
                    } catch (e: MalformedURLException) {
                        return DownloadResponse(703, e.toString())
                    } catch (e: FileNotFoundException) {
                        return DownloadResponse(606, e.toString())
                    } catch (e: IOException) {
                        return DownloadResponse(205, e.toString())
                    } catch (e: com.taltanix.lib.downloader.DownloadException) {
                        return DownloadResponse(e.code, e.toString())
                    } catch (e: Throwable) {
                        return DownloadResponse(-1, e.toString())
                    }
                }
            }
            1 -> {
                val request = chain.request as Request2
                val file = File(request.path)
                return chain.proceed(request)
            }
            else -> {
                val request = chain.request as Request2
                val srcPath = request.path
                val info = File(srcPath)
                val response = chain.proceed(request)
                // The client is notified of completion before the file checks run, so a 501 or 502
                // thrown below comes after that notification.
                if (response.isSuccess) {
                    (chain.client as FormButtonBuilder).onComplete(chain.call as DefaultDownloadCall)

                    if (!info.exists()) {
                        throw DownloadException(501, msg = "File not exists")
                    }
                    // A path that exists but names a directory passes the existence check and
                    // fails here with 502.
                    if (!info.isFile) {
                        throw DownloadException(502, msg = "Not file")
                    }
                }
                return response
            }
        }
    }
}
