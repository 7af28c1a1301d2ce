package app.messaging2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that redraws ClockIcon with the duration captured at construction.
 */
public final class DurationLambda implements Function2 {
    public final long duration;
    public final int changed;

    public DurationLambda(long duration, int changed) {
        this.duration = duration;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // Sets the force bit before updateChangedFlags so the restart recomposes instead of
        // skipping.
        int $changed = this.changed | 1;
        WaitTimeBannerKt.ClockIcon(this.duration, composer, RecomposeScopeImplKt.updateChangedFlags($changed));
        return Unit.INSTANCE;
    }
}
