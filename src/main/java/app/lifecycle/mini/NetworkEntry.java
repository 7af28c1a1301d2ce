/*
 * Holds the per-network state NetworkMonitor keeps: the latest capabilities and link properties,
 * and the last signal level.
 */
package app.lifecycle.mini;

import android.net.LinkProperties;
import android.net.NetworkCapabilities;

public final class NetworkEntry
{
	// Fields =========================================================================

	public NetworkCapabilities capabilities;
	public LinkProperties linkProperties;
	/**
	 * Level 1 to 5, or 0 when unknown; NetworkMonitor reads it back to apply hysteresis.
	 */
	public int            signalLevel;
}
