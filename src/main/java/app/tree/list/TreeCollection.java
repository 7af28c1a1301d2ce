package app.tree.list;

import java.util.Collection;

import markers.ReadOnlyMarker;

/**
 * Adds no members. Naming Collection and ReadOnlyMarker again adds no methods.
 */
public interface TreeCollection<E> extends ReadOnlyTreeList<E>, Collection<E>, ReadOnlyMarker {
}
