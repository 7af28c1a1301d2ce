/*
 * Returns the single NativeLoader instance as a kg.c_2, identical on every call.
 */
package zendesk.android.internal.usercolors;

import org.jetbrains.annotations.NotNull;

public final class UserColorsCompanion {
    @NotNull
    public final kg.c_2 serializer() {
        return NativeLoader.INSTANCE;
    }
}
