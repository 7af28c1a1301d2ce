/*
 * Runnable that applies one of three view actions to its view, selected by the action code given
 * at construction.
 */
package view;

import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.datepicker.DateSelector;

public final class ViewAction implements Runnable {

    public final int action;
    public final View view;

    public ViewAction(View view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.action) {
            default: {
                // Any code other than 0 or 1, for example 2, ends up here.
                DateSelector.H(this.view);
                return;
            }
            case 1: {
                BottomAppBar.a(this.view);
                return;
            }
            // Code 0 has no body, so it leaves the switch and sends accessibility event type 8
            // from the view.
            case 0: 
        }
        this.view.sendAccessibilityEvent(8);
    }
}
