/*
 * Describes a BaseResponse type whose generic arguments are the given array, for reflective type
 * lookups.
 */
package com.selsaren.lib.network

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 参数化类型实现
 *
 * 用于内部处理泛型类型
 */
class ParameterizedTypeImpl(private val typeArguments: Array<Type>) : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type> = typeArguments
    override fun getOwnerType(): Type? = null
    /**
     * The raw type is always BaseResponse.
     */
    override fun getRawType(): Type = BaseResponse::class.java
}
