/*
 * Builds a table indexed by ReplySource ordinal that gives INPUT_FIELD branch 1 and QUICK_REPLY
 * branch 2; other ordinals stay 0, and a constant absent at run time is skipped through its caught
 * NoSuchFieldError.
 */
package zendesk.messaging.android.internal.conversationscreen;

// Maps ReplySource ordinals to switch branch numbers.
public abstract class ReplySourceWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ReplySource.values().length];
        try {
            mapping[ReplySource.INPUT_FIELD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ReplySource.QUICK_REPLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
