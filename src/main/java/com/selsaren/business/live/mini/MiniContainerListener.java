/*
 * Declares no methods, so implementing it adds only the type itself.
 */
package com.selsaren.business.live.mini;

public interface MiniContainerListener {
}
