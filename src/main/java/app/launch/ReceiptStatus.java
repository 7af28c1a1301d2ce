package app.launch;

import com.bumptech.glide.c_2;

import enums.EntryList;

import org.jetbrains.annotations.NotNull;

public enum ReceiptStatus {
    INBOUND,
    INBOUND_FAILED,
    OUTBOUND_SENDING,
    OUTBOUND_SENT,
    OUTBOUND_FAILED,
    NONE;

    /**
     * Built once from values(). Reordering constants changes ordinals and entry order.
     */
    private static final EntryList $ENTRIES = c_2.n(values());

    @NotNull
    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
