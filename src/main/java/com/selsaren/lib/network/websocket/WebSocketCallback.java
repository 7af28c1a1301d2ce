/*
 * Declares no methods, so implementing it requires no code.
 */
package com.selsaren.lib.network.websocket;

public interface WebSocketCallback {
}
