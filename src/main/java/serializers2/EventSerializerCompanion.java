/*
 * Returns the EventSerializer singleton, the same INSTANCE on every call.
 */
package serializers2;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class EventSerializerCompanion {
    @NotNull
    public final Serializer serializer() {
        return EventSerializer.INSTANCE;
    }
}
