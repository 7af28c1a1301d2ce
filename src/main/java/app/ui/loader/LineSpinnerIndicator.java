/*
 * A sprite group whose variant number, fixed at construction, picks which child sprites it
 * creates, the delays that stagger them and how it lays them out when its bounds change. For a few
 * variants it also picks how the group rotates or draws them. Layouts work inside
 * Sprite.squareBounds of the given bounds, and children get their place through setDrawBounds.
 * Variants 0 to 8 have their own cases. Any other number takes the default paths, which create the
 * five-bar set but leave layout, drawing and animation to SpriteGroup.
 */
package app.ui.loader;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.animation.LinearInterpolator;

import sprite.ShapeSprite;
import sprite.Sprite;
import sprite.SpriteGroup;
import spriteanim.SpriteAnimatorBuilder;

public final class LineSpinnerIndicator extends SpriteGroup {
    public final int variant;

    public LineSpinnerIndicator(int variant) {
        this.variant = variant;
    }

    @Override
    public ValueAnimator createAnimator() {
        switch (this.variant) {
            // Variant 0 spins the whole group one full turn every 2000 ms at constant speed; all
            // other variants keep SpriteGroup's animator.
            case 0:
                float[] fractions = {0.0f, 1.0f};
                SpriteAnimatorBuilder builder = new SpriteAnimatorBuilder(this);
                builder.intValues(fractions, Sprite.ROTATE, 0, 360);
                builder.duration = 2000L;
                builder.interpolator = new LinearInterpolator();
                return builder.build();
            default:
                return super.createAnimator();
        }
    }

    @Override
    public void drawChildren(Canvas canvas) {
        switch (this.variant) {
            // Draws the four cubes at 45, 135, 225 and 315 degrees around the square's centre;
            // each save and restoreToCount pair keeps one child's rotation from carrying into the
            // next.
            case 3:
                Rect square = Sprite.squareBounds(getBounds());
                for (int index = 0; index < getChildCount(); index++) {
                    int save = canvas.save();
                    canvas.rotate((index * 90) + 45, square.centerX(), square.centerY());
                    Sprite child = getChild(index);
                    child.draw(canvas);
                    canvas.restoreToCount(save);
                }
                return;
            default:
                super.drawChildren(canvas);
                return;
        }
    }

    @Override
    public void onChildrenCreated(Sprite... sprites) {
        switch (this.variant) {
            // The second dot waits 1000 ms, half of its 2000 ms period, so the two dots run in
            // opposite phase; this needs the two children that createChildren makes.
            case 0:
                sprites[1].animationDelay = 1000;
                return;
            // Variants 1, 3 and 8 already got their delays in createChildren; variant 7 gets none.
            case 1:
            case 3:
            case 7:
            case 8:
            default:
                return;
            case 2:
                sprites[1].animationDelay = 1000;
                return;
            // Each child waits 200 ms more than the one before, so three children wait 200, 400
            // and 600 ms; variant 5 does the same.
            case 4:
                int length = sprites.length;
                int index = 0;
                while (index < length) {
                    int next = index + 1;
                    sprites[index].animationDelay = next * 200;
                    index = next;
                }
                return;
            case 5:
                int length2 = sprites.length;
                int index2 = 0;
                while (index2 < length2) {
                    int next2 = index2 + 1;
                    sprites[index2].animationDelay = next2 * 200;
                    index2 = next2;
                }
                return;
            // The second and third dots wait 160 and 320 ms; the first is given no delay here.
            case 6:
                sprites[1].animationDelay = 160;
                sprites[2].animationDelay = 320;
                return;
        }
    }

    @Override
    public final Sprite[] createChildren() {
        ShapeSprite first;
        ShapeSprite second;
        ShapeSprite third;
        switch (this.variant) {
            case 0:
                Sprite[] dots = new Sprite[2];
                for (int index = 0; index < 2; index++) {
                    dots[index] = new DotSpinnerAnimation(0);
                }
                return dots;
            case 1:
                BlockSprite[] cells = new BlockSprite[9];
                // Delays run in rows of three, so the wave starts at the bottom-left cell (index
                // 6, 0 ms) and reaches the top-right cell (index 2, 400 ms) last.
                int[] delays = {200, 300, 400, 100, 200, 300, 0, 100, 200};
                for (int index = 0; index < 9; index++) {
                    BlockSprite cell = new BlockSprite(0);
                    cells[index] = cell;
                    cell.animationDelay = delays[index];
                }
                return cells;
            case 2:
                first = new DotSpinnerAnimation(2);
                second = new DotSpinnerAnimation(2);
                return new Sprite[]{first, second};
            case 3:
                // Cubes start invisible and turned to rotateX -180, each 300 ms after the previous
                // one: 0, 300, 600 and 900 ms.
                BlockSprite[] cubes = new BlockSprite[4];
                for (int index = 0; index < 4; index++) {
                    BlockSprite cube = new BlockSprite(1);
                    cube.setAlpha(0);
                    cube.rotateX = -180;
                    cubes[index] = cube;
                    cube.animationDelay = index * 300;
                }
                return cubes;
            case 4:
                first = new DotSpinnerAnimation(4);
                second = new DotSpinnerAnimation(4);
                third = new DotSpinnerAnimation(4);
                return new Sprite[]{first, second, third};
            case 5:
                return new Sprite[]{new PulseAnimation(), new PulseAnimation(), new PulseAnimation()};
            case 6:
                first = new DotSpinnerAnimation(6);
                second = new DotSpinnerAnimation(6);
                third = new DotSpinnerAnimation(6);
                return new Sprite[]{first, second, third};
            case 7:
                FadeAnimation fadeAnimation = new FadeAnimation(0);
                FadeAnimation fadeAnimation2 = new FadeAnimation(3);
                return new Sprite[]{fadeAnimation, fadeAnimation2};
            default:
                // Five bars start at 0.4 vertical scale, each 100 ms after the previous one, from
                // 600 ms to 1000 ms.
                BlockSprite[] bars = new BlockSprite[5];
                for (int index = 0; index < 5; index++) {
                    BlockSprite bar = new BlockSprite(3);
                    bar.scaleY = 0.4f;
                    bars[index] = bar;
                    bar.animationDelay = (index * 100) + 600;
                }
                return bars;
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        switch (this.variant) {
            case 0:
                super.onBoundsChange(bounds);
                Rect square = Sprite.squareBounds(bounds);
                // Each child is a square 0.6 of the side, the first in the top-right corner and
                // the second in the bottom-right; e.g. a 100 px square at the origin gives
                // (40,0,100,60) and (40,40,100,100).
                int width = (int) (square.width() * 0.6f);
                Sprite firstChild = getChild(0);
                int right = square.right;
                int top = square.top;
                firstChild.setDrawBounds(right - width, top, right, top + width);
                Sprite secondChild = getChild(1);
                int right2 = square.right;
                int bottom = square.bottom;
                secondChild.setDrawBounds(right2 - width, bottom - width, right2, bottom);
                return;
            case 1:
                super.onBoundsChange(bounds);
                Rect square1 = Sprite.squareBounds(bounds);
                // Cell sides are truncated to 33% of the square; e.g. 90 px gives 29 px cells, and
                // index 5 (column 2, row 1) lands at (58,29,87,58), leaving 3 px unused at the
                // right and bottom.
                int width2 = (int) (square1.width() * 0.33f);
                int height = (int) (square1.height() * 0.33f);
                for (int index = 0; index < getChildCount(); index++) {
                    int column = index % 3;
                    int row = index / 3;
                    int cellLeft = (column * width2) + square1.left;
                    int cellTop = (row * height) + square1.top;
                    getChild(index).setDrawBounds(cellLeft, cellTop, cellLeft + width2, cellTop + height);
                }
                return;
            case 2:
                super.onBoundsChange(bounds);
                return;
            case 3:
                super.onBoundsChange(bounds);
                Rect square3 = Sprite.squareBounds(bounds);
                int min = Math.min(square3.width(), square3.height());
                int left3 = square3.left;
                // Every cube covers the top-left quarter plus one pixel and pivots on its
                // bottom-right corner, next to the square's centre; the rotations in drawChildren
                // then spread the four around that centre. E.g. 100 px at the origin gives
                // (0,0,51,51) with pivot (51,51).
                int cubeRight = (min / 2) + left3 + 1;
                int cubeBottom = square3.top + (min / 2) + 1;
                for (int index = 0; index < getChildCount(); index++) {
                    Sprite child = getChild(index);
                    child.setDrawBounds(square3.left, square3.top, cubeRight, cubeBottom);
                    Rect rect = child.drawBounds;
                    child.pivotX = rect.right;
                    child.pivotY = rect.bottom;
                }
                return;
            case 4:
                super.onBoundsChange(bounds);
                return;
            case 5:
                super.onBoundsChange(bounds);
                return;
            case 6:
                super.onBoundsChange(bounds);
                Rect square6 = Sprite.squareBounds(bounds);
                // Dot side is a quarter of the width (twice width/8), centred vertically, and each
                // dot starts a third of the width further right; e.g. 120 px gives 30 px dots at x
                // 0, 40 and 80, with y from 45 to 75.
                int width3 = square6.width() / 8;
                int centerY = square6.centerY() - width3;
                int centerY2 = square6.centerY() + width3;
                for (int index = 0; index < getChildCount(); index++) {
                    int width4 = ((square6.width() * index) / 3) + square6.left;
                    getChild(index).setDrawBounds(width4, centerY, (width3 * 2) + width4, centerY2);
                }
                return;
            case 7:
                // Unlike the other variants, the group's own bounds become the square itself, and
                // each child gets the quarter-sized cell at its top-left corner.
                Rect square7 = Sprite.squareBounds(bounds);
                super.onBoundsChange(square7);
                for (int index = 0; index < getChildCount(); index++) {
                    Sprite child = getChild(index);
                    child.setDrawBounds(square7.left, square7.top, square7.left + (square7.width() / 4), square7.top + (square7.height() / 4));
                }
                return;
            case 8:
                super.onBoundsChange(bounds);
                Rect square8 = Sprite.squareBounds(bounds);
                // Each bar gets an equal slot, is inset by a fifth of the slot and is 3/25 of the
                // width wide; e.g. 100 px with five bars gives 20 px slots and 12 px full-height
                // bars at x 4, 24, 44, 64 and 84. The division needs at least one child;
                // createChildren makes five.
                int width5 = square8.width() / getChildCount();
                int width6 = ((square8.width() / 5) * 3) / 5;
                for (int index = 0; index < getChildCount(); index++) {
                    Sprite child = getChild(index);
                    int slotLeft = square8.left + (index * width5);
                    int barLeft = (width5 / 5) + slotLeft;
                    child.setDrawBounds(barLeft, square8.top, barLeft + width6, square8.bottom);
                }
                return;
            default:
                super.onBoundsChange(bounds);
                return;
        }
    }
}
