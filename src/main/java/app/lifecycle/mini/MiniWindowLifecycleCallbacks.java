package app.lifecycle.mini;

import android.app.Activity;
import android.app.Application;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.locale.LocaleManager;

import com.selsaren.business.live.LiveAudienceActivity;
import com.selsaren.business.live.mini.LiveMiniWindow;
import com.selsaren.business.live.mini.MiniContainerView;

import java.lang.ref.WeakReference;

/**
 * Activity lifecycle callbacks; the kind picks the owner. 0 tracks for UpgradeManager whether the
 * app is in the foreground: the first started activity reports state 1 at once, and the last
 * stopped one schedules UpdateTask kind 1, which reports state 2 if no activity has started since.
 * 1 keeps the live mini window floating over whichever activity is in front (the live page itself
 * excepted). The no-argument form, registered by BaseLibInitializer, applies the app's language to
 * each activity created.
 */
public final class MiniWindowLifecycleCallbacks implements Application.ActivityLifecycleCallbacks
{
	// Constructors ===================================================================

	public MiniWindowLifecycleCallbacks(final int kind) {this.kind = kind;}

	public MiniWindowLifecycleCallbacks() {this(2);}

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
		if(this.kind == 1) detachFrom(activity);
		if(this.kind != 0) return;
		synchronized(UpgradeManager.lock)
		{
			if(UpgradeManager.activeCount > 0) --UpgradeManager.activeCount;
			if(UpgradeManager.activeCount != 0 || UpgradeManager.task != null || UpgradeManager.handler == null) return;
			UpgradeManager.task = new UpdateTask(1);
			UpgradeManager.handler.postDelayed(UpgradeManager.task, MiniWindowLifecycleCallbacks.BACKGROUND_DELAY_MS);
		}
	}

	@Override
	public void onActivityCreated(final Activity activity, final Bundle savedInstanceState)
	{
		if(this.kind == 2) LocaleManager.applyLocale(activity);
	}

	@Override
	public void onActivityResumed(final Activity activity)
	{
		if(this.kind != 1) return;
		final MiniContainerView container = LiveMiniWindow.INSTANCE.getContainerView();
		if(container == null || activity instanceof LiveAudienceActivity) return;
		final WeakReference<Activity> host = LiveMiniWindow.INSTANCE.getActivityRef();
		if(LiveMiniWindow.INSTANCE.getWindowAttached() && host != null && host.get() == activity) return;
		// The window moves to the activity in front: off the one it was on, then onto this one at
		// the last floating position.
		LiveMiniWindow.INSTANCE.removeMiniView();
		if(container.getParent() instanceof ViewGroup) ((ViewGroup)container.getParent()).removeView(container);
		final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
			LiveMiniWindow.INSTANCE.getWidthPx(),
			LiveMiniWindow.INSTANCE.getHeightPx(),
			WindowManager.LayoutParams.TYPE_APPLICATION,
			WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
			PixelFormat.TRANSLUCENT);
		params.gravity = Gravity.TOP | Gravity.START;
		params.x = LiveMiniWindow.INSTANCE.getWindowX();
		params.y = LiveMiniWindow.INSTANCE.getWindowY();
		try
		{
			activity.getWindowManager().addView(container, params);
		}
		catch(final RuntimeException exception)
		{
			// The activity is going away; the window waits for the next activity in front.
			return;
		}
		LiveMiniWindow.INSTANCE.setActivityRef(new WeakReference<>(activity));
		LiveMiniWindow.INSTANCE.setWindowAttached(true);
	}

	@Override public void onActivityPaused(final Activity activity){}
	@Override public void onActivitySaveInstanceState(final Activity activity, final Bundle outState){}

	@Override
	public void onActivityDestroyed(final Activity activity)
	{
		if(this.kind == 1) detachFrom(activity);
	}

	/**
	 * Only the activity that holds the mini window takes it away; in picture-in-picture the
	 * activity is paused, not stopped, so the window stays.
	 */
	private static void detachFrom(final Activity activity)
	{
		final WeakReference<Activity> host = LiveMiniWindow.INSTANCE.getActivityRef();
		if(host != null && host.get() == activity) LiveMiniWindow.INSTANCE.removeMiniView();
	}

	// Fields =========================================================================

	/** How long the app must stay without a started activity before it counts as in the background. */
	public static final long BACKGROUND_DELAY_MS = 700L;

	public final int kind;
}
