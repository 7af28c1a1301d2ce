package zendesk.messaging.android.internal.conversationscreen;

import org.jetbrains.annotations.NotNull;

/**
 * IDLE is declared first, so its ordinal is 0; reordering shifts every ordinal.
 */
public enum FetchState {
    IDLE, SUCCESS, LOADING, FAILED;
    private static final uc.a_2 $ENTRIES = com.bumptech.glide.c_2.n(FetchState.values());
    @NotNull
    public static uc.a_2 getEntries() {
        return $ENTRIES;
    }
}
