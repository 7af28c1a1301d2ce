package com.selsaren.lib.network

import com.blankj.utilcode.util.c_2
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import retrofit2.Call
import retrofit2.CallAdapter

class ResponseCallAdapter(@JvmField val kind: Int, @JvmField val responseType: Type) : CallAdapter<Any?, Any> {

    /**
     * Defaults kind to 0, the flow-returning mode.
     */
    constructor(type: Type) : this(0, type)

    override fun responseType(): Type {
        return when (kind) {
            // Kind 0 asks Retrofit for a type parameterized by responseType instead of
            // responseType itself.
            0 -> ParameterizedTypeImpl(arrayOf(responseType))
            else -> responseType
        }
    }

    override fun adapt(call: Call<Any?>): Any {
        return when (kind) {
            0 -> {
                // The path is read once, before the flow runs, for errors and logs.
                val path = call.a().a.i
                flow {
                    // The call runs synchronously, but only when the flow is collected.
                    emit(call.execute().body() as BaseResponse<*>)
                }
                    .onEach { response ->
                        if (response.retCode != "0") {
                            throw ApiException(response.retCode, response.retMsg, path)
                        }
                    }
                    .catch { exception ->
                        c_2.b("$path ${exception.message}")
                        // Rethrown after logging, so collectors still see the failure.
                        throw exception
                    }
                    .flowOn(Dispatchers.IO)
                    .onCompletion { c_2.a(path) }
                    .map { it.result }
            }

            1 -> {
                retrofit2.i_2(call).apply { call.enqueue(retrofit2.h_2(this, 0)) }
            }
            else -> {
                retrofit2.i_2(call).apply { call.enqueue(retrofit2.h_2(this, 1)) }
            }
        }
    }
}
