package app.player;

import runtime.Lazies;
import unnamed.StartupSupplier;

public final class PlayerRegistry {

    public PlayerRegistry() {
    }

    static {
        // Runs once at class load, creating a lazy holder over supplier case 8.
        Lazies.of(new StartupSupplier(8));
    }

}
