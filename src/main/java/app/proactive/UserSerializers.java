/*
 * Hands out the shared UserSerializer.INSTANCE as this type's Serializer.
 */
package app.proactive;

import org.jetbrains.annotations.NotNull;

import serial.Serializer;

public final class UserSerializers {

    @NotNull
    public final Serializer serializer() {
        return UserSerializer.INSTANCE;
    }
}
