package app.ui.button;

import android.graphics.Canvas;
import android.util.Size;

/**
 * Both sizes are boxed, so either may be null.
 */
public abstract class OverlayPainter {
    public final Integer sizeDp;
    public final Integer offsetDp;

    public OverlayPainter(Integer size, Integer offset) {
        this.sizeDp = size;
        this.offsetDp = offset;
    }

    public abstract void draw(Canvas canvas, Size size);
}
