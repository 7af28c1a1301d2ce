package app.snackbar;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

/**
 * BaseSnackbar.HANDLER's messages from the snackbar manager (SnackbarManager), each with
 * the snackbar as obj: 0 shows it in its parent, 1 hides it (arg1 is the dismiss event) and takes it
 * out of the queue.
 */
final class MessageCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message msg) {
        BaseSnackbar snackbar = (BaseSnackbar) msg.obj;
        switch (msg.what) {
            case 0:
                View view = snackbar.snackbarView;
                if (view.getParent() == null) {
                    snackbar.targetParent.addView(view);
                }
                snackbar.updateMargins();
                snackbar.showWithAccessibility();
                return true;
            case 1:
                if (snackbar.snackbarView.getVisibility() == View.VISIBLE && snackbar.snackbarView.getParent() instanceof ViewGroup) {
                    new DismissRunnable(snackbar, 2).run();
                } else {
                    snackbar.removeFromParent();
                }
                return true;
            default:
                return false;
        }
    }
}
