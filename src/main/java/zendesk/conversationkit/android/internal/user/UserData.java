package zendesk.conversationkit.android.internal.user;

import org.jetbrains.annotations.NotNull;

@kg.j_2
public final class UserData {
    @NotNull
    public static final UserDataCompanion Companion = new UserDataCompanion();
    public final String userId;
    public final Long timestamp;

    /**
     * For example, seen1 = 1 (userId only) gives 1 & 3 = 1 and fails; 3 or 7 passes.
     */
    public UserData(int seen1, String userId, Long timestamp) {
        // both fields are required; seen1 carries one bit per field that was present
        if (3 != (seen1 & 3)) {
            og.c1_2.j(JwtUnifiedSerializer.INSTANCE.getDescriptor(), seen1, 3);
            throw null;
        }
        this.userId = userId;
        this.timestamp = timestamp;
    }
}
