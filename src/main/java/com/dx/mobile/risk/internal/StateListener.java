package com.dx.mobile.risk.internal;

/**
 * Receives the phone state changes that CallStateListener hears.
 */
public interface StateListener {
}
