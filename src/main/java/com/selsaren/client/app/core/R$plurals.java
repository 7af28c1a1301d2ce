/*
 * Holds the one identifier for a plural resource; never instantiated.
 */
package com.selsaren.client.app.core;

public final class R$plurals {
    public static int mtrl_badge_content_description = 2131755010;
    
    private R$plurals() {
        super();
    }
}
