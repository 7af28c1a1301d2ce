/*
 * Re-runs Task2.AppTheme with the captured flag and content each time it is invoked with a
 * Composer.
 */
package ui.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeWrapper implements Function2 {

    public final boolean flag;
    public final Function2 content;
    public final int changedFlags;

    public RecomposeWrapper(boolean flag, Function2 content, int changedFlags) {
        this.flag = flag;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Bit 1 is ORed into the saved flags before updateChangedFlags adjusts them for the call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Task2.AppTheme(this.flag, this.content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
