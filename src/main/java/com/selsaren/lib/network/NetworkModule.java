/*
 * Final class with no members, so it cannot be subclassed and adds no behavior.
 */
package com.selsaren.lib.network;

public final class NetworkModule {
}
