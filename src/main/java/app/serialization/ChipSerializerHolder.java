/*
 * Stateless holder whose serializer() returns the shared Interceptor2 instance.
 */
package app.serialization;

import org.jetbrains.annotations.NotNull;

public final class ChipSerializerHolder {
    public ChipSerializerHolder() {
    }

    @NotNull
    public final serial.Serializer serializer() {
        return Interceptor2.INSTANCE;
    }
}
