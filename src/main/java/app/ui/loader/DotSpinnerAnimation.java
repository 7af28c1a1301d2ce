/*
 * A single animated shape sprite whose variant number picks both its starting look and its
 * keyframe animation. The constructor sets the start values, and createAnimator builds a
 * ValueAnimator through SpriteAnimatorBuilder. In each builder call the fractions array gives
 * keyframe positions within one period, and the value list holds one value per keyframe. The
 * spinner groups create several sprites with the same variant and stagger their animationDelay, so
 * the copies run out of step.
 */
package app.ui.loader;

import android.animation.ValueAnimator;

import sprite.FloatSpriteProperty;
import sprite.IntSpriteProperty;
import sprite.ShapeSprite;
import sprite.Sprite;
import spriteanim.SpriteAnimatorBuilder;

public final class DotSpinnerAnimation extends ShapeSprite {
    public final int variant;

    public DotSpinnerAnimation(int variant) {
        super(0);
        this.variant = variant;
        switch (variant) {
            // Variant 2 also starts partly transparent, at alpha 153 of 255.
            case 2:
                setAlpha(153);
                setScale(0.0f);
                return;
            case 4:
                setScale(0.0f);
                return;
            case 6:
                setScale(0.0f);
                return;
            // Every other variant sets only scale 0 and leaves alpha as it is.
            default:
                setScale(0.0f);
                return;
        }
    }

    // Leaves alpha and scale untouched; callers set them up themselves
    public DotSpinnerAnimation(int variant, boolean skipSetup) {
        super(0);
        this.variant = variant;
    }

    @Override
    public final ValueAnimator createAnimator() {
        IntSpriteProperty alpha = Sprite.ALPHA;
        FloatSpriteProperty scale = Sprite.SCALE;
        switch (this.variant) {
            // Scale goes from 0 to 1 at the halfway keyframe and back to 0 over 2000 ms; variants
            // 1 and 2 repeat this shape with 1200 ms and 2000 ms.
            case 0:
                float[] fractions = {0.0f, 0.5f, 1.0f};
                SpriteAnimatorBuilder builder = new SpriteAnimatorBuilder(this);
                builder.floatValues(fractions, scale, Float.valueOf(0.0f), Float.valueOf(1.0f), Float.valueOf(0.0f));
                builder.duration = 2000L;
                builder.easing(fractions);
                return builder.build();
            case 1:
                float[] fractions2 = {0.0f, 0.5f, 1.0f};
                SpriteAnimatorBuilder builder2 = new SpriteAnimatorBuilder(this);
                builder2.floatValues(fractions2, scale, Float.valueOf(0.0f), Float.valueOf(1.0f), Float.valueOf(0.0f));
                builder2.duration = 1200L;
                builder2.easing(fractions2);
                return builder2.build();
            case 2:
                float[] fractions3 = {0.0f, 0.5f, 1.0f};
                SpriteAnimatorBuilder builder3 = new SpriteAnimatorBuilder(this);
                builder3.floatValues(fractions3, scale, Float.valueOf(0.0f), Float.valueOf(1.0f), Float.valueOf(0.0f));
                builder3.duration = 2000L;
                builder3.easing(fractions3);
                return builder3.build();
            case 3:
                // Alpha stays 0 until 0.39, reaches 255 at 0.4, then fades to 0; over a 1200 ms
                // period that is about 12 ms to appear and 720 ms to fade.
                float[] fractions4 = {0.0f, 0.39f, 0.4f, 1.0f};
                SpriteAnimatorBuilder builder4 = new SpriteAnimatorBuilder(this);
                builder4.intValues(fractions4, alpha, 0, 0, 255, 0);
                builder4.duration = 1200L;
                builder4.easing(fractions4);
                return builder4.build();
            case 4:
                // Grows from scale 0 to 1 while alpha falls from 255 to 0, both across the same
                // 1000 ms.
                float[] fractions5 = {0.0f, 1.0f};
                SpriteAnimatorBuilder builder5 = new SpriteAnimatorBuilder(this);
                builder5.floatValues(fractions5, scale, Float.valueOf(0.0f), Float.valueOf(1.0f));
                builder5.intValues(fractions5, alpha, 255, 0);
                builder5.duration = 1000L;
                builder5.easing(fractions5);
                return builder5.build();
            case 5:
                // The first half turns rotateX from 0 to -180, and the second half turns rotateY
                // from 0 to -180, so both sit at -180 when the 1200 ms period ends.
                float[] fractions6 = {0.0f, 0.5f, 1.0f};
                SpriteAnimatorBuilder builder6 = new SpriteAnimatorBuilder(this);
                builder6.intValues(fractions6, Sprite.ROTATE_X, 0, -180, -180);
                builder6.intValues(fractions6, Sprite.ROTATE_Y, 0, 0, -180);
                builder6.duration = 1200L;
                builder6.easing(fractions6);
                return builder6.build();
            default:
                // Scale peaks at 0.4, is back to 0 at 0.8 and holds 0 for the rest; with 1400 ms
                // that is 560 ms up, 560 ms down and 280 ms still.
                float[] fractions7 = {0.0f, 0.4f, 0.8f, 1.0f};
                SpriteAnimatorBuilder builder7 = new SpriteAnimatorBuilder(this);
                builder7.floatValues(fractions7, scale, Float.valueOf(0.0f), Float.valueOf(1.0f), Float.valueOf(0.0f), Float.valueOf(0.0f));
                builder7.duration = 1400L;
                builder7.easing(fractions7);
                return builder7.build();
        }
    }
}
