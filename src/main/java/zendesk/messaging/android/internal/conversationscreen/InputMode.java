package zendesk.messaging.android.internal.conversationscreen;

import org.jetbrains.annotations.NotNull;

public enum InputMode {
    INPUT_FIELD, QUICK_REPLY;
    /**
     * Entries are built once from values() and shared by every call.
     */
    private static final uc.a_2 $ENTRIES = com.bumptech.glide.c_2.n(InputMode.values());
    @NotNull
    public static uc.a_2 getEntries() {
        return $ENTRIES;
    }
}
