/*
 * Lists five UI states for the conversations list, with two separate failure states. getEntries
 * returns an EnumEntries list built once from values(), so the ordinals run SUCCESS 0 through IDLE
 * 4.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum ConversationsListUiState {
    SUCCESS,
    FAILED_ENTRY_POINT,
    FAILED_CONVERSATIONS,
    LOADING,
    IDLE;

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
