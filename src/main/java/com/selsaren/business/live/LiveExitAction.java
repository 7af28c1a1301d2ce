/*
 * Two exit actions, declared as plain constants with no fields or behavior.
 */
package com.selsaren.business.live;

public enum LiveExitAction {
    EXIT_FULLSCREEN,
    CLOSE_PAGE
}
