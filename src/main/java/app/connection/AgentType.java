/*
 * Names the two agent kinds and caches both constants as a Kotlin EnumEntries list returned by
 * getEntries.
 */
package app.connection;

import org.jetbrains.annotations.NotNull;

public enum AgentType {
    AGENT_WORKSPACE,
    AGENT_COPILOT;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
