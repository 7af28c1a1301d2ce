/*
 * Marker interface with no members, the type MviCollector's case 0 casts values to.
 */
package com.selsaren.lib.mvi;

public interface MviState {
}
