/*
 * Converter factory that gives every type a Gson-based request converter and response converter.
 * Each call looks up a Gson TypeAdapter for the requested type. Requests are written by
 * DynamicGsonRequestBodyConverter, and responses are read by GsonResponseBodyConverter with that
 * adapter and type. Neither method returns null, so once Retrofit consults this factory for a
 * body, it never falls through to a later converter factory.
 */
package com.selsaren.lib.network

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import unnamed.GsonResponseBodyConverter

class DynamicGsonConverterFactory(@JvmField val gson: Gson) : Converter.Factory() {

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, RequestBody> {
        LogUtils.i("DynamicGsonConverterFactory", "创建 RequestBodyConverter, 类型: $type")
        val adapter = gson.getAdapter(TypeToken.get(type))
        return DynamicGsonRequestBodyConverter(gson, adapter)
    }

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        LogUtils.i("DynamicGsonConverterFactory", "创建 ResponseBodyConverter, 类型: $type")
        val adapter = gson.getAdapter(TypeToken.get(type))
        return GsonResponseBodyConverter(adapter, type)
    }
}
