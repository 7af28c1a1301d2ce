package zendesk.conversationkit.android;

import org.jetbrains.annotations.NotNull;

public enum ConnectionState {
    DISCONNECTED,
    CONNECTED,
    CONNECTING_REALTIME,
    CONNECTED_REALTIME;

    /**
     * Built once in the static block from values(), then shared by every getEntries call.
     */
    private static final uc.a_2 entries;

    static {
        ConnectionState[] valuesArray = values();
        entries = com.bumptech.glide.c_2.n(valuesArray);
    }

    @NotNull
    public static uc.a_2 getEntries() {
        return entries;
    }
}
