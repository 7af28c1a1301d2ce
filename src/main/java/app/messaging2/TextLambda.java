package app.messaging2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for WaitTimeText. The constructor's primaryColor is stored as color and passed
 * first.
 */
public final class TextLambda implements Function2 {
    public final long color;
    public final String text;
    public final long borderColor;
    public final int changed;

    /**
     * The parameter order differs from the call: text comes last here but second in WaitTimeText.
     */
    public TextLambda(int changed, long primaryColor, long borderColor, String text) {
        this.color = primaryColor;
        this.text = text;
        this.borderColor = borderColor;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // Sets the force bit so the restarted call recomposes.
        int $changed = this.changed | 1;
        WaitTimeBannerKt.WaitTimeText(this.color, this.text, this.borderColor, composer, RecomposeScopeImplKt.updateChangedFlags($changed));
        return Unit.INSTANCE;
    }
}
