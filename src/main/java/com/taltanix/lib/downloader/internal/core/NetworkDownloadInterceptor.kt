/*
 * Downloads the request's url into request.outputFile() and then moves that file to request.path.
 * When the file already holds bytes, only the remainder is requested with a Range header.
 * Cancellation is checked after each blocking stage. The OkHttp call is stored on the
 * DefaultDownloadCall before it executes. Failures leave as DownloadException codes 202, 401 or
 * 402, or as plain IOExceptions. Success returns code 100, or 101 for a resumed file.
 */
package com.taltanix.lib.downloader.internal.core

import cancellation.throwIfCancelled
import com.taltanix.lib.downloader.FormButtonBuilder
import com.taltanix.lib.downloader.Request2
import com.taltanix.lib.downloader.DownloadException
import com.taltanix.lib.downloader.DownloadResponse
import com.taltanix.lib.downloader.Interceptor2
import downloader.Downloader as MessageForwarder
import files.FileCopy
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RealCall
import okio.buffer
import okio.sink
import java.io.File
import java.io.IOException

internal class NetworkDownloadInterceptor(val client: MessageForwarder) : Interceptor2 {

    override fun intercept(chain: Chain): DownloadResponse {
        val request = chain.request as Request2
        val url = request.url
        val path = request.path
        val tmpFile: File = request.outputFile()
        // The file must exist before its length is read and before the sink is opened for
        // appending.
        if (!tmpFile.exists()) {
            if (!tmpFile.exists()) {
                tmpFile.parentFile?.mkdirs()
                // If parentFile is null, both comparisons are false, so the code goes straight to
                // createNewFile.
                if (tmpFile.parentFile?.exists() == false || tmpFile.parentFile?.isDirectory == false) {
                    throw DownloadException(202, msg = "Directory could not be created")
                } else {
                    tmpFile.createNewFile()
                }
            }
        }
        throwIfCancelled(chain)

        val builder = Request.Builder()
            .url(url)

        val downloadedBytes: Long = request.outputFile().length()
        if (downloadedBytes != 0L) {
            // For example, 1048576 bytes already on disk produce "bytes=1048576-", asking the
            // server for everything after them.
            builder.header("Range", String.format("bytes=%s-", downloadedBytes))
        }
        builder.method("GET", null)
        val httpRequest = builder.build()

        val httpCall: Call
        val response: Response
        try {

            val c = (client.httpEngine.value as OkHttpClient).newCall(httpRequest)
            httpCall = c as RealCall
            (chain.call as DefaultDownloadCall).okHttpCall = httpCall
            response = c.execute()

        } catch (e: IOException) {
            // A cancelled call surfaces as the cancellation exception; otherwise any connection
            // error becomes code 401.
            throwIfCancelled(chain)
            throw DownloadException(401, e, "Connection failed: $e")
        }

        throwIfCancelled(chain)

        if (!response.isSuccessful) {
            // Closing the rejected response releases its connection; HTTP errors share code 401
            // with connection failures.
            response.close()
            throw DownloadException(
                401, msg = "Http connection failed" + ", message = " + response.message + ", httpCode = " + response.code
            )
        }
        val body = response.body
            ?: throw DownloadException(402, msg = "Remote source body is null")

        var actuallyDownloadedBytes = 0L
        // Only a 206 answer counts as a resume. A 200 answer to a Range request is the whole body,
        // so the sink overwrites instead of appending. Example: 1000 bytes on disk plus a 206 with
        // Content-Length 500 gives a total of 1500; without Content-Length the total is just the
        // bytes on disk.
        val resumed = response.code == 206
        val startingBytes = if (resumed) tmpFile.length() else 0L
        val totalBytes = startingBytes + (response.header("Content-Length")?.toLongOrNull() ?: 0L)
        try {
            val source = coil.decode.b_2(
                body.source()
            ) {
                // Each callback adds its argument only when it is positive and reports the bytes
                // already on disk plus those read so far.
                if (it > 0L) actuallyDownloadedBytes += it
                (chain.client as FormButtonBuilder).onProgress(
                    chain.call as DefaultDownloadCall,
                    startingBytes + actuallyDownloadedBytes,
                    totalBytes,
                )
            }
            // Save the bytes of file
            tmpFile.sink(append = resumed).buffer().use { sink -> sink.writeAll(source) }
        } catch (e: IOException) {
            // Read or write errors other than cancellation propagate unchanged as IOExceptions.
            throwIfCancelled(chain)
            throw e
        }

        val destFile: File = File(path)
        tmpFile.renameTo(destFile).let { flag ->
            if (!flag) {
                try {
                    if (destFile.exists()) destFile.delete()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                FileCopy.copy(
                    tmpFile, destFile
                )
            }
        }

        // 101 when a partial file was resumed, 100 otherwise
        val code = if (startingBytes > 0L) {
            101
        } else {
            100
        }

        // tries is 0 here and is filled in by RetryInterceptor; downloaded counts only this
        // session's bytes, while total includes the resumed prefix.
        return DownloadResponse(
            code, "Success", File(path), 0, actuallyDownloadedBytes, totalBytes
        )
    }
}
