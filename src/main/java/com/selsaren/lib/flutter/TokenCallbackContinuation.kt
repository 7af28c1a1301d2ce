/*
 * Hands the given token straight to the callback as a successful result.
 */
package com.selsaren.lib.flutter

fun tokenCallbackContinuation(callback: (Result<String?>) -> Unit, token: String){
    callback(Result.success(token))
}
