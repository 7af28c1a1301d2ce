package com.selsaren.client.route

/**
 * Callers name the navigator Router.
 */
typealias Router = DecodeNavigator
