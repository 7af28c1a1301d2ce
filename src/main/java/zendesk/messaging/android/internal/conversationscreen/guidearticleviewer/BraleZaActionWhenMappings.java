/*
 * Builds a table indexed by BraleZaAction ordinal that gives CLOSE branch 1, BACK branch 2 and
 * SHARE branch 3. It is filled once at class initialization, and any other ordinal keeps 0.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer;

import braleza.BraleZaAction;

// Maps BraleZaAction ordinals to switch branch numbers.
public abstract class BraleZaActionWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Each entry is set in its own try, so a constant missing at run time is skipped by the
        // caught NoSuchFieldError and its slot stays 0.
        int[] mapping = new int[BraleZaAction.values().length];
        try {
            mapping[BraleZaAction.CLOSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BraleZaAction.BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[BraleZaAction.SHARE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
