package app.client;

import com.bumptech.glide.c_2;

import enums.EntryList;

import org.jetbrains.annotations.NotNull;

public enum ClientErrorType {
    CLIENT_TRANSPORT_ERROR,
    CLIENT_NOT_CONNECTED_ERROR,
    CLIENT_SUBSCRIBE_FAILED_ERROR;

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final EntryList $ENTRIES = c_2.n(values());

    @NotNull
    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
