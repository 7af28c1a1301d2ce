/*
 * Pairs a call path with its argument map as read-only properties.
 */
package com.selsaren.lib.flutter

import java.util.LinkedHashMap

class MethodCall(val argument: LinkedHashMap<*, *>, val path: String)
