/*
 * Completes the callback successfully with null and never reads accountLogin.
 */
package com.selsaren.lib.flutter

fun accountLoginContinuation(callback: (Result<String?>) -> Unit, accountLogin: String){
    callback(Result.success(null))
}
