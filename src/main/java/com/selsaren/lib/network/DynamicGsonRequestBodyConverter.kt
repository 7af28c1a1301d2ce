/*
 * Serializes a request value to a UTF-8 JSON request body with a Gson TypeAdapter. The value is
 * streamed through a JsonWriter into an in-memory okio buffer, and the buffer's bytes become the
 * body.
 */
package com.selsaren.lib.network

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

class DynamicGsonRequestBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) : Converter<T, RequestBody> {
    companion object {

        private const val TAG = "DynamicGsonRequestBodyConverter"

        /**
         * The declared charset matches the UTF-8 writer below, so the body's bytes are decoded as
         * they were written.
         */
        private val MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
    }

    override fun convert(value: T): RequestBody {
        LogUtils.i(TAG, "开始转换请求体, value: $value")
        val buffer = okio.Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the writer's pending characters into the buffer; reading before this
        // could yield a short or empty body.
        jsonWriter.close()
        // Drains the whole buffer into an immutable byte string.
        val body = buffer.readByteString(buffer.size)
        val requestBody = body.toRequestBody(MEDIA_TYPE)
        LogUtils.i(TAG, "请求体转换完成")
        return requestBody
    }
}
