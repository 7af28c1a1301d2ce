/*
 * Places twelve identical dots at the top centre of a square and draws each one rotated a further
 * step around the centre, so together they form a ring. Variant 0 uses scaling dots
 * (DotSpinnerAnimation variant 1), and any other variant uses fading ones (variant 3). Each dot
 * starts 100 ms after the one before, from 0 to 1100 ms, so the pulse travels round the ring.
 */
package app.ui.loader;

import android.graphics.Canvas;
import android.graphics.Rect;

import sprite.Sprite;
import sprite.SpriteGroup;

public final class RingSpinnerIndicator extends SpriteGroup {
    public final int variant;

    public RingSpinnerIndicator(int variant) {
        this.variant = variant;
    }

    @Override
    public final void drawChildren(Canvas canvas) {
        for (int index = 0; index < getChildCount(); index++) {
            Sprite child = getChild(index);
            int save = canvas.save();
            // With twelve children each step is 30 degrees; e.g. index 3 is drawn at 90.
            canvas.rotate((index * 360) / getChildCount(), getBounds().centerX(), getBounds().centerY());
            child.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    @Override
    public final Sprite[] createChildren() {
        switch (this.variant) {
            case 0:
                DotSpinnerAnimation[] dots = new DotSpinnerAnimation[12];
                for (int index = 0; index < 12; index++) {
                    DotSpinnerAnimation dot = new DotSpinnerAnimation(1, false);
                    dot.setScale(0.0f);
                    dots[index] = dot;
                    dot.animationDelay = index * 100;
                }
                return dots;
            default:
                DotSpinnerAnimation[] fadingDots = new DotSpinnerAnimation[12];
                for (int index = 0; index < 12; index++) {
                    DotSpinnerAnimation fadingDot = new DotSpinnerAnimation(3, false);
                    fadingDot.setAlpha(0);
                    fadingDots[index] = fadingDot;
                    fadingDot.animationDelay = index * 100;
                }
                return fadingDots;
        }
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect square = Sprite.squareBounds(bounds);
        // Half the dot side is pi times the square's width, divided by 3.6 and by the child count,
        // then truncated; e.g. a 120 px square gives 8, so each dot is 16 px wide and tall,
        // centred horizontally and touching the top edge.
        int width = (int) ((3.141592653589793d * ((double) square.width())) / 3.5999999046325684d / ((double) getChildCount()));
        int centerX = square.centerX() - width;
        int centerX2 = square.centerX() + width;
        for (int index = 0; index < getChildCount(); index++) {
            Sprite child = getChild(index);
            int top = square.top;
            child.setDrawBounds(centerX, top, centerX2, (width * 2) + top);
        }
    }
}
