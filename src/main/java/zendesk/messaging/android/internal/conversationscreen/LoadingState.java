/*
 * Three-state load status enum. Unlike FetchState it has no IDLE value. It keeps a cached entries
 * list.
 */
package zendesk.messaging.android.internal.conversationscreen;

import org.jetbrains.annotations.NotNull;

public enum LoadingState {
    SUCCESS, LOADING, FAILED;
    /**
     * Built once when the class loads, and getEntries returns this same list each time.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(LoadingState.values());
    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
