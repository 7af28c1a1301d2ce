/*
 * Stateless holder whose serializer() method returns the shared FormResponseSerializer instance.
 */
package app.serialization;

import org.jetbrains.annotations.NotNull;

public final class TextFieldSerializerHolder {
    public TextFieldSerializerHolder() {
    }

    @NotNull
    public final serial.Serializer serializer() {
        return FormResponseSerializer.INSTANCE;
    }
}
