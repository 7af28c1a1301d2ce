/*
 * Exposes the single ItemRegistry instance through the constant ITEMS.
 */
package app.reflect;

public interface Catalog {
    ItemRegistry ITEMS = ItemRegistry.INSTANCE;
}
