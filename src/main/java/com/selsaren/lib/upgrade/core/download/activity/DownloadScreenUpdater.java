/*
 * Compose restart block that re-invokes UpdateDialog with the APK info, download state and URL
 * captured at construction, along with the retry, cancel and error callbacks.
 */
package com.selsaren.lib.upgrade.core.download.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chat.util.ChatHelpers;
import com.selsaren.lib.upgrade.core.api.ApkInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DownloadScreenUpdater implements Function2 {
    public final ApkInfo api;
    public final Function0 onCancel;
    public final Function1 onError;
    public final Function0 onRetry;
    public final ChatHelpers state;
    public final String url;
    public final int $$changed;

    /**
     * Stores each argument as given, without null checks; invoke later passes them to UpdateDialog
     * in the same order.
     */
    public DownloadScreenUpdater(ApkInfo apkInfo, ChatHelpers downloadState, String url, Function0 onRetry, Function0 onCancel, Function1 onError, int changed) {
        this.api = apkInfo;
        this.state = downloadState;
        this.url = url;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.onError = onError;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the Composer is used from invoke's arguments. The changed mask gets its lowest bit
        // set and goes through updateChangedFlags before UpdateDialog sees it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        UpdateDialogKt.UpdateDialog(this.api, this.state, this.url, this.onRetry, this.onCancel, this.onError, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
