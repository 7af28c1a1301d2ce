/*
 * Holds identifiers for two raw resources; the private constructor blocks instantiation.
 */
package com.selsaren.client.app.core;

public final class R$raw {
    public static int firebase_common_keep = 2131820544;
    public static int firebase_crashlytics_keep = 2131820545;
    
    private R$raw() {
        super();
    }
}
