/*
 * Keeps process-wide upgrade state behind one lock and forwards app-state changes to the SDK. init
 * registers lifecycle callbacks once, with a main-looper handler. UpdateTask kinds 0 and 1 read
 * and change pending, applied and running, then call notifyAppState. readUpgradeVersion reads a
 * staged metadata file and returns its version only when it is an acceptable newer release.
 */
package app.lifecycle.mini;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.privelio.sdk.service.SDK;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UpgradeManager
{
	// Methods ========================================================================

	public static void init(final Context context)
	{
		if(context == null) return;
		final Context appContext = context.getApplicationContext();
		if(!(appContext instanceof Application)) return;

		synchronized(UpgradeManager.lock)
		{
			// A non-null callbacks marks init as done, so repeated calls register only once.
			if(UpgradeManager.callbacks != null) return;
			UpgradeManager.app = (Application)appContext;
			UpgradeManager.handler = new Handler(Looper.getMainLooper());
			UpgradeManager.callbacks = new MiniWindowLifecycleCallbacks(0);
			UpgradeManager.app.registerActivityLifecycleCallbacks(UpgradeManager.callbacks);
		}
	}

	public static void notifyAppState(final int appState)
	{
		// State 0 means nothing to report and is never forwarded.
		if(appState == 0) return;
		// States are dropped until a kind 0 UpdateTask has set running.
		synchronized(UpgradeManager.lock) {if(!UpgradeManager.running) return;}
		SDK.updateAppState(appState);
	}

	public static String readUpgradeVersion(final Context context) throws JSONException
	{
		String newerVersion = "";
		final File dir = new File(context.getFilesDir(), "privelio/upgrade");
		final String basePath = dir.getAbsolutePath();
		final File fileVersion = new File(basePath, "META-INF/com/privelio/sdk/aar-metadata.json");
		// An empty string means no staged upgrade.
		if(!(fileVersion.exists())) return "";

		// Read the metadata file as UTF-8
		final StringBuilder strBuilder = new StringBuilder();
		try(final BufferedReader reader = new BufferedReader(
			new InputStreamReader(new FileInputStream(fileVersion), StandardCharsets.UTF_8)))
		{
			String line;
			while((line = reader.readLine()) != null) strBuilder.append(line);
		}
		catch(final IOException exception)
		{
			// Read failures are swallowed, and whatever lines were read before the failure are
			// still parsed below.
			fileVersion.getAbsolutePath();
		}
		final String metadata = strBuilder.toString();
		if(!TextUtils.isEmpty(metadata))
		{
			newerVersion = new JSONObject(metadata).getString("version");
			// Accept the version only if it shares the SDK's major version and is newer
			final var app = new SemVer("1.0.11");
			final var nv = new SemVer(newerVersion);
			// Example: "1.0.12" is returned; "1.0.11" or "2.0.0" give an empty string. A missing
			// key or a malformed version throws instead.
			if(app.major != nv.major || app.compareSemver(nv) >= 0) return "";
		}
		return newerVersion;
	}

	// Fields =========================================================================

	public static final Object lock = new Object();

	public static Handler handler;
	public static Application app;
	public static MiniWindowLifecycleCallbacks callbacks;
	/**
	 * Kind 1 UpdateTask applies a pending upgrade only while this is zero.
	 */
	public static int activeCount;
	public static UpdateTask task;
	public static boolean pending;
	/**
	 * With pending, chooses the state kind 0 reports: 1 if both are set, 2 if only applied is set.
	 */
	public static boolean applied;
	public static boolean running;
}
