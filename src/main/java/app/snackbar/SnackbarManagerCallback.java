package app.snackbar;

/**
 * The key a BaseSnackbar is queued under in the shared SnackbarManager. The
 * manager's show and dismiss messages carry token, the snackbar itself.
 */
public final class SnackbarManagerCallback {
    public final BaseSnackbar token;

    public SnackbarManagerCallback(BaseSnackbar token) {
        this.token = token;
    }
}
