/*
 * Tree.Mapper that casts each value to TreeNode and returns Children.children for it; it holds no
 * state, so INSTANCE can serve every caller.
 */
package app.tree;

import graph.Tree;
import ui.TreeNode;

class ChildrenMapper implements Tree.Mapper {
    public static final ChildrenMapper INSTANCE = new ChildrenMapper();

    @Override
    public Iterable map(Object value) {
        TreeNode node = (TreeNode) value;
        return Children.children(node);
    }

    public ChildrenMapper() {}
}
