/*
 * Compose restart block that, when called with a Composer, draws UpdateDialogActionButton again
 * with the text, the clickability and the click handler captured at construction.
 */
package com.selsaren.lib.upgrade.core.download.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DownloadPromptContent implements Function2 {
    public final String $text;
    public final boolean $canClick;
    public final Function0 onClick;
    public final int $$changed;

    public DownloadPromptContent(String text, boolean canClick, Function0 onClick, int changed) {
        this.$text = text;
        this.$canClick = canClick;
        this.onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Sets the lowest bit of the stored changed mask and normalizes it through
        // updateChangedFlags before passing it on. The second argument is unused.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        UpdateDialogKt.UpdateDialogActionButton(this.$text, this.$canClick, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
