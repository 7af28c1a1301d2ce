/*
 * An IntFunction whose kind, fixed at construction, picks which of two ExternalEmbedder static
 * methods receives the int argument.
 */
package app.compat;

import java.util.function.IntFunction;

import org.apache.tika.embedder.ExternalEmbedder;

public final class EmbedderIntFunction implements IntFunction<Object> {

    public final int kind;

    public EmbedderIntFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(int value) {
        // Only kind 0 selects c; every other kind, negatives included, falls through to b.
        switch (kind) {
            case 0:
                return ExternalEmbedder.c(value);
            default:
                return ExternalEmbedder.b(value);
        }
    }
}
