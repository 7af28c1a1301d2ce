package app.lifecycle.mini;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * The kind chooses the work. 0 and 1 update the upgrade state, 2 copies the system xdpi, and any
 * other value cancels the toast ToastUtils last showed.
 */
public final class UpdateTask implements Runnable
{
	// Constructors ===================================================================

	public UpdateTask(final int kind) {this.kind = kind;}

	// Runnable =======================================================================

	@Override
	public final void run()
	{
		switch(this.kind)
		{
		case 1:
		{
			final int state;
			synchronized(UpgradeManager.lock)
			{
				// Clearing task lets a new one be scheduled. The state is decided under the lock
				// but reported after the lock is released.
				UpgradeManager.task = null;
				// Pending becomes applied only when activeCount is 0. Otherwise state 0 is
				// reported, which notifyAppState ignores.
				if(UpgradeManager.activeCount == 0 && UpgradeManager.pending)
				{
					UpgradeManager.pending = false;
					UpgradeManager.applied = true;
					state = 2;
				}
				else
				{
					state = 0;
				}
			}
			UpgradeManager.notifyAppState(state);
			break;
		}
		case 0:
		{
			final int state;
			synchronized(UpgradeManager.lock)
			{
				// Runs at most once, since running stays set. It does nothing until init has set
				// callbacks and handler.
				if(UpgradeManager.running ||
					UpgradeManager.callbacks == null ||
					UpgradeManager.handler == null) return;
				UpgradeManager.running = true;
				// Applied and still pending gives 1, applied alone gives 2, not applied gives 0.
				if(UpgradeManager.applied) state = UpgradeManager.pending ? 1 : 2;
				else state = 0;
			}
			UpgradeManager.notifyAppState(state);
			break;
		}
		case 2:
			final var resources = Resources.getSystem();
			final var dm = resources.getDisplayMetrics();
			resources.getDisplayMetrics().xdpi = dm.xdpi;
			Utils.getApp().getResources().getDisplayMetrics().xdpi = dm.xdpi;

			final ArrayList fields = UpdateTask.metricsFields;
			if(fields == null)
			{
				// Collect every DisplayMetrics field of the system resources and its superclasses
				UpdateTask.metricsFields = new ArrayList<>();
				Class<?> clz = resources.getClass();
				Field[] ff = clz.getDeclaredFields();
				while(ff != null && ff.length > 0)
				{
					for(final var f : ff)
					{
						// This also matches fields of supertypes such as Object. Values of other
						// types fail the cast inside the try and are skipped. Only fields that are
						// non-null now are cached.
						if(f.getType().isAssignableFrom(DisplayMetrics.class))
						{
							f.setAccessible(true);
							DisplayMetrics value = null;
							try{value = (DisplayMetrics)f.get(resources);} catch(final Exception ignored){}
							if(value != null)
							{
								UpdateTask.metricsFields.add(f);
								value.xdpi = dm.xdpi;
							}
						}
					}
					clz = clz.getSuperclass();
					if(clz == null) break;
					ff = clz.getDeclaredFields();
				}
				// This break leaves the switch, so the first run fills the cache and later runs
				// only reapply through it.
				break;
			}

			// Apply the xdpi to all cached DisplayMetrics fields
			for(final var f : (ArrayList<Field>)fields)
			{
				try
				{
					// Each field is handled separately, so one failing field does not stop the
					// rest.
					final var value = (DisplayMetrics)f.get(resources);
					if(value != null) value.xdpi = dm.xdpi;
				}
				catch(final Exception e){e.printStackTrace();}
			}
			break;
		default:
			// The toast's reference is cleared whether or not the referent was still reachable, so
			// cancel runs at most once per toast shown.
			ToastUtils.cancel();
			break;
		}
	}

	// Fields =========================================================================

	public final int kind;

	/** The DisplayMetrics fields of the system resources, collected on the first kind 2 run. */
	public static ArrayList<Field> metricsFields;
}
