/*
 * Three entry modes, declared as plain constants with no fields or behavior.
 */
package com.selsaren.business.live;

public enum LiveEntryMode {
    FRESH,
    RESUME,
    ENDED_ONLY
}
