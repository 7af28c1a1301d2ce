/*
 * Response envelope: ResponseCallAdapter treats retCode "0" as success and passes result on to
 * callers.
 */
package com.selsaren.lib.network

data class BaseResponse<T>(
    var retCode: String = "0",
    var retMsg: String = "",
    var result: T? = null
)
