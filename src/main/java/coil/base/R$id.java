package coil.base;

public final class R$id {
    public static int coil_request_manager;

    static {
        // Assigned once, when the class loads; the private constructor prevents instances.
        R$id.coil_request_manager = 2131296469;
    }

    private R$id() {
    }
}
