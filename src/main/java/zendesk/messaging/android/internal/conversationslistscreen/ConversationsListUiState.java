package zendesk.messaging.android.internal.conversationslistscreen;

import enums.EnumEntryList;
import org.jetbrains.annotations.NotNull;

public enum ConversationsListUiState {
    SUCCESS,
    FAILED_ENTRY_POINT,
    FAILED_CONVERSATIONS,
    LOADING,
    IDLE;

    /**
     * Built once at class load from values(), in declaration order. getEntries always returns this
     * same list.
     */
    private static final /* synthetic */ EnumEntryList $ENTRIES = com.bumptech.glide.c_2.n(values());

    @NotNull
    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
