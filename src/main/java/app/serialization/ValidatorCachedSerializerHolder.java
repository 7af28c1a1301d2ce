/*
 * Stateless holder whose serializer() reads the value of ConversationStatus's cached serializer
 * delegate and casts it to a serializer.
 */
package app.serialization;

import org.jetbrains.annotations.NotNull;

public final class ValidatorCachedSerializerHolder {
    public ValidatorCachedSerializerHolder() {
    }

    @NotNull
    public final serial.Serializer serializer() {
        return (serial.Serializer) ConversationStatus.cachedSerializerDelegate.getValue();
    }
}
