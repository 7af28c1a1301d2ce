/*
 * Stateless holder whose serializer() method returns the shared CheckboxSerializer instance.
 */
package app.serialization;

import org.jetbrains.annotations.NotNull;

public final class CheckboxSerializerHolder {
    public CheckboxSerializerHolder() {
    }

    @NotNull
    public final serial.Serializer serializer() {
        return CheckboxSerializer.INSTANCE;
    }
}
