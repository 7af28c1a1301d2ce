package com.selsaren.lib.network

import com.bumptech.glide.e_2
import com.google.gson.GsonBuilder
import env.AppContextProvider
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.flow.Flow
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * The app's Retrofit, on the base URL of the env host (e_2.a); built again when that URL changes.
 */
object NetworkClient {

    private val gson = GsonBuilder().registerTypeAdapter(String::class.java, NonNullStringAdapter()).create()

    private val client by lazy {
        OkHttpClient.Builder()
            .addInterceptor(NetworkProvider(0))
            .addInterceptor(NetworkProvider(1))
            .addInterceptor(HttpLoggingInterceptor().setLevel(if (AppContextProvider.isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE))
            .build()
    }

    @Volatile
    private var retrofit: Retrofit? = null

    @Volatile
    private var baseUrl: String? = null

    @JvmStatic
    fun getInstance(): Retrofit = getRetrofit()

    @JvmStatic
    fun getRetrofit(): Retrofit {
        val current = e_2.a
        retrofit?.takeIf { baseUrl == current }?.let { return it }
        synchronized(this) {
            if (retrofit == null || baseUrl != current) {
                retrofit = Retrofit.Builder()
                    .baseUrl(current)
                    .client(client)
                    .addCallAdapterFactory(ResponseCallAdapterFactory)
                    .addConverterFactory(DynamicGsonConverterFactory(gson))
                    .build()
                baseUrl = current
            }
            return retrofit!!
        }
    }

    /**
     * Flow<T> calls get ResponseCallAdapter kind 0, CompletableFuture<T> kind 1 and
     * CompletableFuture<Response<T>> kind 2.
     */
    private object ResponseCallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (returnType !is ParameterizedType) return null
            val inner = getParameterUpperBound(0, returnType)
            return when (getRawType(returnType)) {
                Flow::class.java -> ResponseCallAdapter(inner)
                CompletableFuture::class.java -> if (getRawType(inner) == Response::class.java) {
                    ResponseCallAdapter(2, getParameterUpperBound(0, inner as ParameterizedType))
                } else {
                    ResponseCallAdapter(1, inner)
                }
                else -> null
            }
        }
    }
}
