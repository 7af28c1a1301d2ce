/*
 * Lists four load states, idle, loading, failed and success, in that ordinal order, with constants
 * cached as Kotlin EnumEntries.
 */
package zendesk.ui.android.conversation.conversationextension;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum a_2 {
    IDLE,
    LOADING,
    FAILED,
    SUCCESS;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
