/*
 * Holds two static values; b is set once during class initialization by calling m.b(n.a, null, 2).
 */
package com.squareup.kotlinpoet;

public abstract class f_2 {
    public static final String a = new String();
    public static final a_2 b;

    static {
        b = (a_2) m.b(n.a, null, 2);
    }
}
