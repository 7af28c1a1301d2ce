/*
 * Stateless holder whose serializer() returns the shared RadioSerializer instance.
 */
package app.serialization;

import org.jetbrains.annotations.NotNull;

public final class RadioSerializerHolder {
    public RadioSerializerHolder() {
    }

    @NotNull
    public final serial.Serializer serializer() {
        return RadioSerializer.INSTANCE;
    }
}
