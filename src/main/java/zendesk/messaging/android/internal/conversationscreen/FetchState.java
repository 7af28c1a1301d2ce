/*
 * Four-value fetch status enum that begins at IDLE and has a cached entries list.
 */
package zendesk.messaging.android.internal.conversationscreen;

import org.jetbrains.annotations.NotNull;

public enum FetchState {
    IDLE, SUCCESS, LOADING, FAILED;
    /**
     * Built once from values(), so each call to getEntries returns this same list object.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(FetchState.values());
    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
