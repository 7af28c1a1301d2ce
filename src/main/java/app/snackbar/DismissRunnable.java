package app.snackbar;

import android.view.View;
import android.view.ViewGroup;

/**
 * The snackbar's view runnables; kind picks one. 0 keeps the bottom margin clear of the gesture
 * inset, 1 slides the view in from the top and then starts its timeout, 2 slides it out and then
 * takes it from its parent.
 */
final class DismissRunnable implements Runnable {
    private static final int DURATION = 250;
    private final BaseSnackbar snackbar;
    private final int kind;

    DismissRunnable(BaseSnackbar snackbar, int kind) {
        this.snackbar = snackbar;
        this.kind = kind;
    }

    @Override
    public void run() {
        View view = snackbar.snackbarView;
        switch (kind) {
            case 0:
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                params.bottomMargin = snackbar.baseMargins.bottom + snackbar.marginBottom + snackbar.swipeInset;
                view.requestLayout();
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                view.setTranslationY(-view.getHeight());
                snackbar.contentCallback.animateContentIn(DURATION / 4, DURATION);
                view.animate().translationY(0).setDuration(DURATION).withEndAction(snackbar::display).start();
                break;
            default:
                snackbar.contentCallback.animateContentOut(0, DURATION);
                view.animate().translationY(-view.getHeight()).setDuration(DURATION)
                        .withEndAction(snackbar::removeFromParent).start();
        }
    }
}
