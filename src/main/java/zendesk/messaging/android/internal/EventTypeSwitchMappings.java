/*
 * Maps MessageEventType ordinals to case numbers: CONVERSATION_OPENED to 1, REPLIED_TO to 2, and
 * every other constant to the default 0.
 */
package zendesk.messaging.android.internal;

import event.MessageEventType;

public abstract class EventTypeSwitchMappings {
    public static final /* synthetic */ int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[MessageEventType.values().length];
        // If a constant is missing at run time, it is skipped and its slot stays 0, instead of
        // aborting the static initializer.
        try {
            iArr[MessageEventType.CONVERSATION_OPENED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[MessageEventType.REPLIED_TO.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
