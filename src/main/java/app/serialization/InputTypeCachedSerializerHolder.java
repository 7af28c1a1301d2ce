/*
 * Stateless holder whose serializer() reads the value of ElementType's cached serializer delegate
 * and casts it to a serializer.
 */
package app.serialization;

import org.jetbrains.annotations.NotNull;

public final class InputTypeCachedSerializerHolder {
    public InputTypeCachedSerializerHolder() {
    }

    @NotNull
    public final serial.Serializer serializer() {
        return (serial.Serializer) ElementType.cachedSerializerDelegate.getValue();
    }
}
