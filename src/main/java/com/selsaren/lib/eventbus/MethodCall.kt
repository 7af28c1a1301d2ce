/*
 * Value type pairing an action with an ordered parameter map; equals and hashCode cover both
 * fields, so equal calls collapse in sets and map keys.
 */
package com.selsaren.lib.eventbus

class MethodCall(val params: LinkedHashMap<String, Any?>, val action: String){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MethodCall) return false
        if (action != other.action) return false
        // Map equality ignores insertion order, so two calls with the same entries in different
        // order are equal.
        if (params != other.params) return false
        return true
    }

    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + params.hashCode()
        return result
    }

    override fun toString(): String {
        return "FlutterMethod(action=$action, params=$params)"
    }
}
