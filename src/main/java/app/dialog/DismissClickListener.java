/*
 * Click listener that dismisses the DecodeDialog it was built with. Kind is stored and switched
 * on, but both branches call dismiss, so any kind gives the same result.
 */
package app.dialog;

import android.view.View;

import com.selsaren.plugin_uikit.alert.DecodeDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final DecodeDialog dialog;

    public DismissClickListener(DecodeDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
