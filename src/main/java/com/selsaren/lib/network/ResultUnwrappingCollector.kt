/*
 * Collector adapter that forwards only the result of each BaseResponse to the wrapped collector
 * and passes a null result on as null.
 */
package com.selsaren.lib.network

import kotlinx.coroutines.flow.FlowCollector

class ResultUnwrappingCollector(@JvmField val upstream: FlowCollector<Any?>) : FlowCollector<BaseResponse<*>> {
    override suspend fun emit(value: BaseResponse<*>) {
        upstream.emit(value.result)
    }
}
