/*
 * Static state shared across the app, such as counters and a single push listener, plus launchApp,
 * which starts the app's own launch intent or logs a warning and returns when the package manager
 * reports none.
 */
package app.push;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.LogUtils;
import com.selsaren.app.DecodeApplication;

public abstract class LaunchHelper {

    public static boolean initialized;

    public static int activityCount;

    public static boolean inForeground;

    public static DecodeApplication application;

    public static final PushMessageListener pushListener = new PushMessageListener();

    public static void launchApp(Application app) {
        PackageManager pm = app.getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            LogUtils.w("TimPushWiring", "no launch intent for " + app.getPackageName());
            return;
        }
        // Brings an existing instance of the launch activity to the front instead of stacking a
        // new one on top of it.
        launch.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        app.startActivity(launch);
    }
}
