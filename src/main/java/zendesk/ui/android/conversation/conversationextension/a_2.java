package zendesk.ui.android.conversation.conversationextension;

import org.jetbrains.annotations.NotNull;

/**
 * Load states in declaration order; f_2 maps these four ordinals to switch cases 1 to 4.
 */
public enum a_2 {
    IDLE,
    LOADING,
    FAILED,
    SUCCESS;

    /**
     * Built once when the class loads, so getEntries returns the same instance on every call.
     */
    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
