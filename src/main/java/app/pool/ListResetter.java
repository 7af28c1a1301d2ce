package app.pool;

import java.util.List;

/** Resetter that clears lists on release. */
public final class ListResetter implements Resetter {
    /**
     * A non-List target throws ClassCastException. Cleared ArrayLists keep their capacity when
     * reused.
     */
    @Override
    public void reset(Object target) {
        ((List<?>) target).clear();
    }
}
