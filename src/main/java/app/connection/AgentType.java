package app.connection;

import org.jetbrains.annotations.NotNull;

public enum AgentType {
    AGENT_WORKSPACE,
    AGENT_COPILOT;

    /**
     * Cached at class load; every getEntries call shares this instance.
     */
    private static final enums.EntryList ENTRIES = com.bumptech.glide.c_2.n(values());

    @NotNull
    public static enums.EntryList getEntries() {
        return ENTRIES;
    }
}
