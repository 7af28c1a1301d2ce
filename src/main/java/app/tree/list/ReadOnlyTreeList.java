package app.tree.list;

import java.util.Collection;
import java.util.List;

import markers.ReadOnlyMarker;

/**
 * Adds no members. It is a List tagged with ReadOnlyMarker.
 */
public interface ReadOnlyTreeList<E> extends List<E>, Collection<E>, ReadOnlyMarker {
}
