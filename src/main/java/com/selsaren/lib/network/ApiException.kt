/*
 * Carries a non-"0" retCode and the request's encoded path, as ResponseCallAdapter throws it.
 */
package com.selsaren.lib.network

class ApiException(val code: String, message: String, val url: String) : RuntimeException(message)
