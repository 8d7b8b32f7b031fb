/*
 * Tree.Mapper that casts each node to FlaggedTreeNode and returns Children.flaggedChildren,
 * passing the flag fixed at construction on every call.
 */
package app.tree;

import graph.Tree;
import ui.FlaggedTreeNode;

class FlaggedChildrenMapper implements Tree.Mapper {
    private final boolean enabled;

    public FlaggedChildrenMapper(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Iterable map(Object node) {
        FlaggedTreeNode input = (FlaggedTreeNode) node;
        return Children.flaggedChildren(enabled, input);
    }
}
