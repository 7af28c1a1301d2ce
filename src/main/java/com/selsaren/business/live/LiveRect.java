/*
 * Mutable float rectangle stored as an origin plus width and height, with end coordinates, an
 * offset clamp and a bracketed text form.
 */
package com.selsaren.business.live;

import kotlin.ranges.RangesKt;

public final class LiveRect {
    // 0 for an instance made by the no-arg constructor, 1 otherwise; selects the toString form.
    public final int kind;
    public float h;
    public float w;
    public float x;
    public float y;

    /**
     * All four coordinates stay 0, and toString falls back to Object's form.
     */
    public LiveRect() {
        this.kind = 0;
    }

    public LiveRect(LiveRect liveRect) {
        this.kind = 1;
        this.x = liveRect.x;
        this.y = liveRect.y;
        this.w = liveRect.w;
        this.h = liveRect.h;
    }

    public LiveRect(float f, float f2, float f3, float f4) {
        this.kind = 1;
        this.x = f;
        this.y = f2;
        this.w = f3;
        this.h = f4;
    }

    public float getEndX() {
        return this.x + this.w;
    }

    public float getEndY() {
        return this.y + this.h;
    }

    /**
     * Clamps f into the range from -max to max, where max is half of x * f3 - f2, floored at 0.
     * For x = 100, f3 = 2 and f2 = 120, max is 40, so 55 becomes 40 and -60 becomes -40. When x *
     * f3 <= f2 the result is always 0.
     */
    public float clampOffset(float f, float f2, float f3) {
        float max = Math.max(0.0f, ((this.x * f3) - f2) / 2.0f);
        return RangesKt.coerceIn(f, -max, max);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return "[" + this.x + " " + this.y + " " + this.w + " " + this.h + "]";
            default:
                return super.toString();
        }
    }
}
