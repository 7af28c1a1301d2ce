/*
 * Holds the metadata of a cached HTTP response: the request and response timestamps, whether a TLS
 * handshake took place, and a header set. One constructor copies these from a live OkHttp
 * Response. writeTo emits them as newline-terminated lines in a fixed order: sent time, received
 * time, TLS flag as 1 or 0, header count, then one "name: value" line per header. The other
 * constructor takes values from its source in that same order. cacheControl and contentType are
 * parsed from the stored headers on first access.
 */
package app.cache

import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import yg.f0_2
import yg.g0_2

class CacheEntry {
    val cacheControl: CacheControl by lazy(LazyThreadSafetyMode.NONE) {
        CacheControl.parse(varyHeaders)
    }
    val contentType: MediaType? by lazy(LazyThreadSafetyMode.NONE) {
        varyHeaders["Content-Type"]?.toMediaTypeOrNull()
    }
    val sentRequestAtMillis: Long
    val receivedResponseAtMillis: Long
    val isTls: Boolean
    val varyHeaders: Headers

    constructor(source: g0_2) {
        this.sentRequestAtMillis = source.A(Long.MAX_VALUE).toLong()
        this.receivedResponseAtMillis = source.A(Long.MAX_VALUE).toLong()
        // Any stored value above zero gives true, so 1 and larger numbers both count as TLS, while
        // 0 or a negative value gives false.
        this.isTls = source.A(Long.MAX_VALUE).toInt() > 0
        val varyHeadersSize = source.A(Long.MAX_VALUE).toInt()
        
        val headersBuilder = Headers.Builder()
        for (i in 0 until varyHeadersSize) {
            // Each line is "name: value"; only the name is trimmed
            val line = source.A(Long.MAX_VALUE)
            val index = line.indexOf(':')
            // A line without a colon throws IllegalArgumentException, so construction of the whole
            // entry fails.
            require(index != -1) { "Unexpected header: $line" }
            headersBuilder.d(line.substring(0, index).trim(), line.substring(index + 1))
        }
        this.varyHeaders = headersBuilder.build()
    }

    constructor(response: Response) {
        this.sentRequestAtMillis = response.sentRequestAtMillis
        this.receivedResponseAtMillis = response.receivedResponseAtMillis
        this.isTls = response.handshake != null
        this.varyHeaders = response.headers
    }

    fun writeTo(sink: f0_2) {
        sink.j(sentRequestAtMillis)
        sink.writeByte('\n'.code)
        sink.j(receivedResponseAtMillis)
        sink.writeByte('\n'.code)
        sink.j(if (isTls) 1L else 0L)
        sink.writeByte('\n'.code)
        sink.j(varyHeaders.size.toLong())
        sink.writeByte('\n'.code)
        for (i in 0 until varyHeaders.size) {
            sink.B(varyHeaders.name(i))
            sink.B(": ")
            sink.B(varyHeaders.value(i))
            sink.writeByte('\n'.code)
        }
    }
}
