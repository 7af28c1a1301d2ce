package app.tree.list;

import java.util.Collection;
import java.util.List;

import markers.MutableMarker;

/**
 * Adds no members. It is a List tagged with MutableMarker.
 */
public interface MutableTreeList<E> extends List<E>, Collection<E>, MutableMarker {
}
