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
    private static final enums.EntryList ENTRIES = com.bumptech.glide.c_2.n(values());

    @NotNull
    public static enums.EntryList getEntries() {
        return ENTRIES;
    }
}
