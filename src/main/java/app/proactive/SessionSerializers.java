/*
 * Hands out the shared SessionSerializer.INSTANCE as this type's Serializer.
 */
package app.proactive;

import org.jetbrains.annotations.NotNull;

import serial.Serializer;

public final class SessionSerializers {
    
    @NotNull
    public final Serializer serializer() {
        return SessionSerializer.INSTANCE;
    }
}
