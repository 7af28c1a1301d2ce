/*
 * Returns the single JwtUnifiedSerializer instance as a kg.c_2, the same object on every call.
 */
package zendesk.conversationkit.android.internal.user;

import org.jetbrains.annotations.NotNull;

public final class UserDataCompanion {
    @NotNull
    public final kg.c_2 serializer() {
        return JwtUnifiedSerializer.INSTANCE;
    }
}
