/*
 * Reacts to loading-flag changes for a BaseActivity. It logs each value, shows the activity dialog
 * on true, and on false dismisses the activity's LoadingDialog if one exists.
 */
package com.selsaren.lib.mvvm;

import androidx.lifecycle.Observer;

import com.selsaren.client.base.widget.LoadingDialog;

public final class LoadingObserver implements Observer {
    public final BaseActivity activity;

    public LoadingObserver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast and unboxing expect a non-null Boolean; null throws NullPointerException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int flag = BaseActivity.FLAG_NONE;
        String msg = "BaseActivity Loading状态变化: " + booleanValue;
        com.blankj.utilcode.util.LogUtils.d(msg);
        if (booleanValue) {
            BaseActivity baseActivity = this.activity;
            ShowActivityDialogKt.showActivityDialog(baseActivity);
            // Returning here keeps the dismiss step for false values only.
            return;
        }
        LoadingDialog dialog = this.activity.getLoadingDialog();
        // A missing dialog means nothing needs dismissing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
