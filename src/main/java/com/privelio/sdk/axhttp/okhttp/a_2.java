package com.privelio.sdk.axhttp.okhttp;

/**
 * A pair that R8 merged from several holders; each caller gives its fields their meaning: the
 * camera plugin's camera properties (b), its event channel's messenger (b) and camera id (c), and
 * ChatHelpers' getter and setter of a stored value.
 */
public final class a_2 {
    public final Object b;
    public final Object c;

    public a_2(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
