/*
 * Stateless holder whose serializer() returns the shared ButtonSerializer instance.
 */
package app.serialization;

import org.jetbrains.annotations.NotNull;

public final class ButtonSerializerHolder {
    public ButtonSerializerHolder() {
    }

    @NotNull
    public final serial.Serializer serializer() {
        return ButtonSerializer.INSTANCE;
    }
}
