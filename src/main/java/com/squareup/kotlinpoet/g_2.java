/*
 * Renders as the literal text dynamic through c, while a always throws
 * UnsupportedOperationException instead of returning a copy with new annotations or nullability.
 */
package com.squareup.kotlinpoet;

import java.util.List;

import kotlin.collections.m0;

public final class g_2 extends m {
    public static final int f;

    static {
        f = 0;
        new g_2(m0.a, false);
    }

    @Override
    public final m a(List annotations, boolean nullable) {
        throw new UnsupportedOperationException("dynamic doesn't support copying");
    }

    @Override
    public final e_2 c(e_2 out) {
        out.a("dynamic", false);
        return out;
    }

    public g_2(List annotations, boolean nullable) {
        super(annotations, nullable);
    }
}
