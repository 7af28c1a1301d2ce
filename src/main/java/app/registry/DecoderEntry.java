/*
 * Pairs a Class with the AuthPlugin stored as its decoder; both fields are final.
 */
package app.registry;

import app.codec.AuthPlugin;

public final class DecoderEntry {
    public final AuthPlugin decoder;
    public final Class type;

    public DecoderEntry(Class type, AuthPlugin decoder) {
        this.type = type;
        this.decoder = decoder;
    }
}
