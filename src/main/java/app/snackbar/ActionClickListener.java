package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * {@link View.OnClickListener} that forwards the click and then dismisses the {@link ContentSnackbar}.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final ContentSnackbar snackbar;
    public final View.OnClickListener listener;

    public ActionClickListener(ContentSnackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Handle the action, then dismiss.
        listener.onClick(v);
        // DISMISS_EVENT_ACTION lets dismiss callbacks tell an action click apart from a timeout or
        // a swipe.
        snackbar.dismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION);
    }
}
