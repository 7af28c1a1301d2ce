/*
 * Two-value enum for the input area, either the field or quick replies, with a cached entries
 * list.
 */
package zendesk.messaging.android.internal.conversationscreen;

import org.jetbrains.annotations.NotNull;

public enum InputMode {
    INPUT_FIELD, QUICK_REPLY;
    /**
     * Created once, so every call to getEntries returns one shared list.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(InputMode.values());
    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
