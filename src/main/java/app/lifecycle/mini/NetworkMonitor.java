package app.lifecycle.mini;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import java.net.InetAddress;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks internet-capable networks and reports the status of the preferred one as JSON.
 */
public abstract class NetworkMonitor
{
	// Methods ========================================================================

	public static String getNetworkStatus()
	{
		// Pick the best scored network that has the INTERNET and NOT_VPN capabilities;
		// on equal scores the network with the lowest id string wins
		final Network lastNetwork = NetworkMonitor.lastNetwork;
		final HashMap<Network, NetworkEntry> networks = NetworkMonitor.networks;
		Network selected = null;
		String selectedId = null;
		int bestScore = Integer.MIN_VALUE;
		for(final var entry : networks.entrySet())
		{
			final var value = entry.getValue();
			final var capabilities = (value == null) ? null : value.capabilities;
			if(capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
				capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN))
			{
				// A validated Wi-Fi network with DNS servers scores 114. An unvalidated cellular
				// network without DNS scores 2.
				int score = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ? 100 : 0;
				final LinkProperties props = value.linkProperties;
				if(props != null && !props.getDnsServers().isEmpty()) score += 10;
				if(capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) score += 4;
				else if(capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) score += 3;
				else if(capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) score += 2;
				else ++score;

				final Network key = entry.getKey();
				final String id = (key == null) ? "" : key.toString();
				// Ids are compared as text, so "100" wins a tie against "99".
				if(selected != null && score <= bestScore && (score != bestScore || id.compareTo(selectedId) >= 0))
					continue;
				selected = key;
				bestScore = score;
				selectedId = id;
			}
		}
		// Overwritten on every call, so network_changed compares only against the previous call's
		// choice.
		NetworkMonitor.lastNetwork = selected;

		// With no candidate, the result is null if the previous call also had none. Otherwise it
		// is one report with status 2 and network_changed true, and the next call returns null.
		if(selected == null) return (lastNetwork == null) ? null :
			NetworkMonitor.buildStatusJson(2, 0, 0, 0, 0, "", null, true);

		final NetworkEntry selectedEntry = networks.get(selected);
		final var capabilities = (selectedEntry == null) ? null : selectedEntry.capabilities;
		final var linkProperties = (selectedEntry == null) ? null : selectedEntry.linkProperties;
		final var networkChanged = lastNetwork == null || !selected.equals(lastNetwork);
		// Only networks with INTERNET are selected, so this is 1 whenever the entry still has
		// capabilities.
		final int status = (capabilities == null) ? 0 : ((capabilities.hasCapability(
			NetworkCapabilities.NET_CAPABILITY_INTERNET)) ? 1 : 0);
		// 1 is Wi-Fi, 2 cellular, 3 Ethernet, 4 other and 0 unknown. This order differs from the
		// score order.
		final int type =
			(capabilities == null) ? 0 : ((capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) ? 1 :
				(capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) ? 2 :
					(capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) ? 3 : 4);
		// For validation and metered, 1 means yes, 2 means no and 0 unknown.
		final int validation =
			(capabilities == null) ? 0 : (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) ?
				1 : 2;
		final int metered = (capabilities == null) ? 0 :
			(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)) ? 2 : 1;

		// Calculates the signal level. There are separate signal strength thresholds for WIFI and Cellular networks.
		// The level (1 to 5) is reported as 20, 40, 60, 80 or 100; 0 when unknown.
		int signalLevel = 0;
		if(selectedEntry != null)
		{
			final var caps = selectedEntry.capabilities;
			// getSignalStrength needs API 29. Below that, and for transports other than Wi-Fi and
			// cellular, the level stays 0.
			if(caps != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
			{
				final int[] thresh;
				if(caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) thresh =
					NetworkMonitor.wifiSignalLevels;
				else if(caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) thresh =
					NetworkMonitor.cellSignalLevels;
				else thresh = null;
				if(thresh != null)
				{
					final int strength = caps.getSignalStrength();
					if(strength != Integer.MIN_VALUE)
					{
						// This will be 1, 2, 3, 4, or 5.
						int newLevel = 1;
						// Thresholds must stay ascending. Wi-Fi at -70 dBm meets -88 and -77,
						// giving level 3.
						for(int i = 0; i < thresh.length; ++i) if(strength >= thresh[i]) newLevel = i + 2;

						var prevLevel = selectedEntry.signalLevel;
						// Hysteresis applies only to one-level steps from a known level. The first
						// reading, or a jump of two or more levels, is taken at once.
						if(prevLevel != 0 && Math.abs(newLevel - prevLevel) < 2)
						{
							if(newLevel != prevLevel)
							{
								// Prevent signal bouncing! Level changed, but by just one bar in either direction.
								// Add a hysteresis of 3 dBm before registering the change, to prevent
								// it from bouncing too often.
								final int lowerThresh = thresh[Math.min(newLevel, prevLevel) - 1];
								if((newLevel > prevLevel && strength >= lowerThresh + 3) ||
									(newLevel < prevLevel && strength <= lowerThresh - 3)) prevLevel = newLevel;
							}
						}
						else prevLevel = newLevel;
						signalLevel = prevLevel;
					}
				}
			}
			// A missing strength stores 0, so the next reading is taken without hysteresis.
			selectedEntry.signalLevel = signalLevel;
			// Reported as a percentage: level 3 becomes 60.
			signalLevel *= 20;
		}

		return NetworkMonitor.buildStatusJson(status, type, validation, metered, signalLevel, selected.toString(),
			linkProperties, networkChanged);
	}

	/**
	 * Returns null only when building the JSON fails.
	 */
	public static String buildStatusJson(final int status, final int type, final int validation, final int metered,
		final int signalLevel, final String networkId, final LinkProperties props, final boolean networkChanged)
	{
		try
		{
			final JSONObject obj = new JSONObject();
			obj.put("status", status);
			obj.put("network_type", type);
			obj.put("validation", validation);
			obj.put("metered", metered);
			obj.put("signal_level", signalLevel);
			obj.put("network_id", (networkId == null) ? "" : networkId);
			obj.put("network_changed", networkChanged);
			final String interfaceName = (props == null) ? null : props.getInterfaceName();
			obj.put("interface_name", (interfaceName == null) ? "" : interfaceName);

			// DNS servers of the link, if known
			final JSONArray dnsArr = new JSONArray();
			if(props != null)
			{
				for(final InetAddress addr : props.getDnsServers())
				{
					if(addr == null) continue;
					final var ip = addr.getHostAddress();
					// Null or empty host addresses are left out of the array.
					if(ip != null && !ip.isEmpty()) dnsArr.put(ip);
				}
			}
			obj.put("dns_servers", dnsArr);

			return obj.toString();
		}
		catch(final JSONException ignored){return null;}
	}

	public static void register(final Context context)
	{
		if(context == null) return;

		synchronized(NetworkMonitor.lock)
		{
			// If a callback is already registered skip re-register: treat it as done.
			if(NetworkMonitor.callback != null) return;

			final Object raw = context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			if(!(raw instanceof ConnectivityManager)) return;

			NetworkMonitor.manager = (ConnectivityManager)raw;
			NetworkMonitor.callback = new NetworkCallbackHandler(0);

			try
			{
				// Only networks with the INTERNET capability are reported.
				final NetworkRequest request = new NetworkRequest.Builder().addCapability(
					NetworkCapabilities.NET_CAPABILITY_INTERNET).build();

				// Register the request with the ConnectivityManager
				NetworkMonitor.manager.registerNetworkCallback(request, NetworkMonitor.callback);
			}
			catch(final RuntimeException ignored)
			{
				// A failed registration resets all state so that a later register call can try
				// again.
				NetworkMonitor.callback = null;
				NetworkMonitor.manager = null;
				NetworkMonitor.lastNetwork = null;
				NetworkMonitor.networks.clear();
			}
		}
	}

	// Fields =========================================================================

	/** Wi-Fi signal strength thresholds in dBm for levels 2 to 5. */
	public static final int[] wifiSignalLevels = new int[]{-88, -77, -66, -55};
	/** Cellular signal strength thresholds in dBm for levels 2 to 5. */
	public static final int[] cellSignalLevels = new int[]{-115, -105, -95, -85};

	public static final Object lock = new Object();

	// Tracks internet-capable networks and preserves per-network monitoring state for status computation.
	public static final HashMap<Network, NetworkEntry> networks = new HashMap<>();

	public static ConnectivityManager manager;
	public static NetworkCallbackHandler callback;
	public static Network lastNetwork;
}
