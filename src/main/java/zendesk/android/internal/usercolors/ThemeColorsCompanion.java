/*
 * Returns the shared SelectFieldRendering instance as a kg.c_2, the same object on every call.
 */
package zendesk.android.internal.usercolors;

import org.jetbrains.annotations.NotNull;

public final class ThemeColorsCompanion {
    @NotNull
    public final kg.c_2 serializer() {
        return SelectFieldRendering.INSTANCE;
    }
}
