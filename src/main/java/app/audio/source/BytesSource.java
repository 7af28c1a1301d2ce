/*
 * Wraps a byte array; a null array is rejected with a NullPointerException whose message is
 * origin.
 */
package app.audio.source;

import java.util.Objects;

import common.AbstractBase;

public final class BytesSource extends AbstractBase {
    public final Object origin;

    public BytesSource(byte[] origin) {
        super(0);
        Objects.requireNonNull(origin, "origin");
        this.origin = origin;
    }

    /**
     * An array's toString gives its type and identity hash, not its contents, for example
     * BytesSource[[B@...].
     */
    @Override
    public final String toString() {
        return BytesSource.class.getSimpleName() + '[' + origin.toString() + ']';
    }
}
