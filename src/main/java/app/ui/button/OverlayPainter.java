package app.ui.button;

import android.graphics.Canvas;
import android.util.Size;

/**
 * Both colours are boxed, so either may be null.
 */
public abstract class OverlayPainter {
    public final Integer strokeWidthDp;
    public final Integer fillColor;

    public OverlayPainter(Integer strokeWidthDp, Integer fillColor) {
        this.strokeWidthDp = strokeWidthDp;
        this.fillColor = fillColor;
    }

    public abstract void draw(Canvas canvas, Size size);
}
