/*
 * Retrofit call adapter that works by kind. Kind 0 turns a call into a cold Flow that unwraps a
 * BaseResponse envelope, and other kinds start the call asynchronously and return a
 * CompletableFuture. For kind 0, a non-"0" retCode becomes an ApiException carrying the request
 * path, and the flow emits only result.
 */
package com.selsaren.lib.network

import com.blankj.utilcode.util.LogUtils
import java.lang.reflect.Type
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ResponseCallAdapter(@JvmField val kind: Int, @JvmField val responseType: Type) : CallAdapter<Any?, Any> {

    constructor(type: Type) : this(0, type)

    override fun responseType(): Type {
        return when (kind) {
            // Kind 0 gives Retrofit a ParameterizedTypeImpl built around responseType, since adapt
            // casts the body to BaseResponse; other kinds use responseType unchanged.
            0 -> ParameterizedTypeImpl(arrayOf(responseType))
            else -> responseType
        }
    }

    override fun adapt(call: Call<Any?>): Any {
        return when (kind) {
            0 -> {
                // Read once when adapt is called, so the path is ready for the exception and the
                // log lines.
                val path = call.request().url.encodedPath
                flow {
                    // A blocking execute, which flowOn below moves to Dispatchers.IO along with
                    // the retCode check; a null body fails the cast and reaches catch like any
                    // other error.
                    emit(call.execute().body() as BaseResponse<*>)
                }
                    .onEach { response ->
                        if (response.retCode != "0") {
                            throw ApiException(response.retCode, response.retMsg, path)
                        }
                    }
                    .catch { exception ->
                        LogUtils.w("$path ${exception.message}")
                        // Rethrown after logging, so collectors still see the failure.
                        throw exception
                    }
                    .flowOn(Dispatchers.IO)
                    .onCompletion { LogUtils.i(path) }
                    .map { it.result }
            }

            // Kind 1 completes the future with the response body or an HttpException; any other
            // kind completes it with the whole Response.
            1 -> {
                CompletableFuture<Any?>().apply { call.enqueue(FutureCallback(this, 0)) }
            }
            else -> {
                CompletableFuture<Any?>().apply { call.enqueue(FutureCallback(this, 1)) }
            }
        }
    }
}

/**
 * Completes a future kind's CompletableFuture: kind 0 with the body of a successful response (an
 * HttpException otherwise), kind 1 with the Response itself.
 */
private class FutureCallback(private val future: CompletableFuture<Any?>, private val kind: Int) : Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when {
            kind == 1 -> future.complete(response)
            response.isSuccessful -> future.complete(response.body())
            else -> future.completeExceptionally(HttpException(response))
        }
    }

    /**
     * Any failure Retrofit reports completes the future exceptionally, whatever the kind.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        future.completeExceptionally(t)
    }
}
