/*
 * Empty companion type, created once as ColorScheme.Companion.
 */
package com.selsaren.lib.flutter;

public final class ColorSchemeCompanion {
    public ColorSchemeCompanion() {
        super();
    }
}
