/*
 * Holds one process-wide coroutine scope on Dispatchers.Default, created when the class first
 * loads.
 */
package com.selsaren.lib.flutter;


@SuppressWarnings("all")
public abstract class AppScope {

    /**
     * This field is not final, so assigning it replaces the scope for all later readers.
     */
    public static kotlinx.coroutines.CoroutineScope scope;

    static {
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(defaultDispatcher);
    }
}
