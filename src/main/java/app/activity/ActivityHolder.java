/*
 * Holds one Android Activity reference in a public, reassignable field.
 */
package app.activity;

import android.app.Activity;

public final class ActivityHolder {
    public Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }

    public ActivityHolder() {
    }
}
