/*
 * Supplies the children of a node during tree traversal, in one of two modes chosen by kind. Mode
 * 0 treats the node as a ParameterDescriptor and returns a new list holding the original of each
 * overridden parameter, in iteration order. Any other mode treats the node as a TreeNode and
 * returns its own children collection, or an empty list when the node or its children are null.
 */
package app.tree.children;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import descriptors.ParameterDescriptor;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import nodes.TreeNode;
import traversal.ChildrenProvider;

public final class ChildrenExtractor implements ChildrenProvider {
    /**
     * The shared instance uses mode 0, the parameter-override walk.
     */
    public static final ChildrenExtractor INSTANCE = new ChildrenExtractor(0);
    public final int kind;

    public ChildrenExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Iterable childrenOf(Object node) {
        switch (kind) {
            case 0:
                final ParameterDescriptor parameter = (ParameterDescriptor) node;
                // Reading the field makes sure its class is initialized.
                int tag = TraversalConstants.MARKER;
                Collection overridden = parameter.getOverridden();
                // Because overridden is a Collection, the initial capacity is its exact size, and
                // the default of 10 is never used.
                ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(overridden, 10));
                Iterator it = overridden.iterator();
                while (it.hasNext()) {
                    result.add(((ParameterDescriptor) it.next()).getOriginal());
                }
                return result;
            default:
                TreeNode treeNode = (TreeNode) node;
                if (treeNode != null) {
                    Collection collection = treeNode.getChildren();
                    if (collection != null) {
                        return collection;
                    }
                }
                return EmptyList.INSTANCE;
        }
    }
}
