/*
 * Keeps one holder, built by Lazies.create over CallStateHandler.INSTANCE, and exposes its value
 * as the item list.
 */
package app.reflect;

import java.util.List;

import lazy.Lazies;
import lazy.LazyHolder;

public final class ItemRegistry {

    public static final ItemRegistry INSTANCE = new ItemRegistry();
    public static final LazyHolder items = Lazies.create(CallStateHandler.INSTANCE);

    public static List getItems() {
        // The holder's value is cast to a raw List, so callers get unchecked elements.
        return (List) items.getValue();
    }
}
