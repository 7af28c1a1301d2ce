package app.messaging2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that calls WaitTimeBanner again with every captured argument. Both kinds make
 * the identical call, so kind does not change the output.
 */
public final class BannerContentLambda implements Function2 {
    public final BannerType type;
    public final long primaryColor;
    public final long secondaryColor;
    public final long tertiaryColor;
    public final long contentColor;
    public final long borderColor;
    public final long backgroundColor;
    public final boolean enabled;
    public final Function1 onAction;
    public final Modifier modifier;
    public final int changed;

    public BannerContentLambda(BannerType type,
                              long primaryColor,
                              long secondaryColor,
                              long tertiaryColor,
                              long contentColor,
                              long borderColor,
                              long backgroundColor,
                              boolean enabled,
                              Function1 onAction,
                              Modifier modifier,
                              int changed, int kind) {
        this.kind = kind;
        this.type = type;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.backgroundColor = backgroundColor;
        this.enabled = enabled;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
    }

    public final int kind;

    @Override
    public Object invoke(Object o, Object o2) {
        switch (this.kind) {
            case 0:
                // Both arguments arrive as Object. The Integer is unboxed but its value is
                // ignored, and a wrong type throws ClassCastException.
                Composer composer = (Composer) o;
                ((Integer) o2).intValue();
                // Or-ing in 1 sets the force bit of the changed mask, so the restarted call
                // recomposes instead of skipping.
                int $changed = this.changed | 1;
                // The arguments are the ones captured at construction, so the banner redraws with
                // those values rather than newer ones.
                WaitTimeBannerKt.WaitTimeBanner(this.type,
                    this.primaryColor,
                    this.secondaryColor,
                    this.tertiaryColor,
                    this.contentColor,
                    this.borderColor,
                    this.backgroundColor,
                    this.enabled,
                    this.onAction,
                    this.modifier,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags($changed));
                return Unit.INSTANCE;
            // This branch repeats case 0 exactly, including the forced changed mask.
            default:
                Composer composer2 = (Composer) o;
                ((Integer) o2).intValue();
                int $changed2 = this.changed | 1;
                WaitTimeBannerKt.WaitTimeBanner(this.type,
                    this.primaryColor,
                    this.secondaryColor,
                    this.tertiaryColor,
                    this.contentColor,
                    this.borderColor,
                    this.backgroundColor,
                    this.enabled,
                    this.onAction,
                    this.modifier,
                    composer2,
                    RecomposeScopeImplKt.updateChangedFlags($changed2));
                return Unit.INSTANCE;
        }
    }
}
