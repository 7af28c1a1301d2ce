/*
 * Supplies a ViewGroup; refresh components receive it in onFinish and onReleased.
 */
package app.refresh;

import android.view.ViewGroup;

public interface LayoutProvider {
    ViewGroup getLayout();
}
