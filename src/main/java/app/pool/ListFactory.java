package app.pool;

import java.util.ArrayList;

/** Factory that hands out fresh ArrayList instances. */
public final class ListFactory implements Factory {
    @Override
    public Object create() {
        // Returns a new list on every call, so pooled lists never start out shared.
        return new ArrayList<>();
    }
}
