/*
 * Reconnect settings fixed at a single set of values with no fields, so every instance hashes,
 * compares and prints identically.
 */
package com.selsaren.lib.network.websocket;

/**
 * WebSocket 重连配置
 */
public final class WebSocketConfig {
    @Override
    public final int hashCode() {
        // 由固定的默认配置值计算哈希
        int hash = (((((Long.hashCode(1000L) * 31 + Long.hashCode(30000L)) * 31 + Double.hashCode(1.5)) * 31 + -1)
                * 31 + Long.hashCode(30L)) * 31 + Long.hashCode(30000L)) * 31;
        // Boolean.hashCode(true) is 1231, and it is added after the final multiplication by 31.
        return Boolean.hashCode(true) + hash;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof WebSocketConfig) {
            // Comparing 1.5 with itself always gives 0, so any two WebSocketConfig objects are
            // equal, which matches the constant hashCode.
            if (Double.compare(1.5, 1.5) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        return "WebSocketConfig(initialReconnectDelay=1000, maxReconnectDelay=30000, reconnectDelayMultiplier=1.5, maxReconnectAttempts=-1, connectionTimeout=30, pingInterval=30000, enableAutoReconnect=true)";
    }
}
