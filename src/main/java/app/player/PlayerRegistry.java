package app.player;

import kotlin.LazyKt;

public final class PlayerRegistry {

    public PlayerRegistry() {
    }

    static {
        // Runs once at class load, creating a lazy holder over StartupSupplier's case 8, the quote
        // codec (StartupSupplier stays out of the build).
        LazyKt.lazy(() -> MessageCodec.quoteCodec);
    }

}
