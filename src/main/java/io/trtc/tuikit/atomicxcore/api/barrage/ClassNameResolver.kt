package io.trtc.tuikit.atomicxcore.api.barrage

/**
 * The key a store type is kept under in a live's store map: the class name, as the stores'
 * create() companions key it. label names the value for the null check.
 */
internal object ClassNameResolver {
    fun getClassName(stores: Map<String, Any>, storeClass: Class<*>, label: String): String =
        requireNotNull(storeClass.name) { label }
}
