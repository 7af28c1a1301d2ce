package zendesk.messaging.android.internal.conversationscreen;

import org.jetbrains.annotations.NotNull;

/**
 * Ordinals follow declaration order; reordering constants changes ordinal() and entries order.
 */
public enum LoadingState {
    SUCCESS, LOADING, FAILED;
    private static final uc.a_2 $ENTRIES = com.bumptech.glide.c_2.n(LoadingState.values());
    @NotNull
    public static uc.a_2 getEntries() {
        return $ENTRIES;
    }
}
