package app.lifecycle.mini;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity lifecycle callbacks; the kind picks the owner. 0 tracks for UpgradeManager whether the
 * app is in the foreground: the first started activity reports state 1 at once, and the last
 * stopped one schedules UpdateTask kind 1, which reports state 2 if no activity has started since.
 */
public final class MiniWindowLifecycleCallbacks implements Application.ActivityLifecycleCallbacks
{
	// Constructors ===================================================================

	public MiniWindowLifecycleCallbacks(final int kind) {this.kind = kind;}

	// ActivityLifecycleCallbacks =====================================================

	@Override
	public void onActivityStarted(final Activity activity)
	{
		if(this.kind != 0) return;
		final boolean foreground;
		synchronized(UpgradeManager.lock)
		{
			++UpgradeManager.activeCount;
			// A stop and start within the delay (a configuration change) reports nothing.
			foreground = !UpgradeManager.pending;
			UpgradeManager.pending = true;
			UpgradeManager.applied = true;
		}
		if(foreground) UpgradeManager.notifyAppState(1);
	}

	@Override
	public void onActivityStopped(final Activity activity)
	{
		if(this.kind != 0) return;
		synchronized(UpgradeManager.lock)
		{
			if(UpgradeManager.activeCount > 0) --UpgradeManager.activeCount;
			if(UpgradeManager.activeCount != 0 || UpgradeManager.task != null || UpgradeManager.handler == null) return;
			UpgradeManager.task = new UpdateTask(1);
			UpgradeManager.handler.postDelayed(UpgradeManager.task, MiniWindowLifecycleCallbacks.BACKGROUND_DELAY_MS);
		}
	}

	@Override public void onActivityCreated(final Activity activity, final Bundle savedInstanceState){}
	@Override public void onActivityResumed(final Activity activity){}
	@Override public void onActivityPaused(final Activity activity){}
	@Override public void onActivitySaveInstanceState(final Activity activity, final Bundle outState){}
	@Override public void onActivityDestroyed(final Activity activity){}

	// Fields =========================================================================

	/** How long the app must stay without a started activity before it counts as in the background. */
	public static final long BACKGROUND_DELAY_MS = 700L;

	public final int kind;
}
