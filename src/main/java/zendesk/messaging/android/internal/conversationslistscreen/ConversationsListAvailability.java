package zendesk.messaging.android.internal.conversationslistscreen;

import enums.EnumEntryList;
import org.jetbrains.annotations.NotNull;

public enum ConversationsListAvailability {
    SUCCESS,
    FAILED,
    LOADING,
    IDLE;

    /**
     * Built once at class load, in declaration order: SUCCESS, FAILED, LOADING, IDLE.
     */
    private static final /* synthetic */ EnumEntryList $ENTRIES = com.bumptech.glide.c_2.n(values());

    @NotNull
    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
