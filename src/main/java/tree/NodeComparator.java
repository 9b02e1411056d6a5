/*
 * Static comparison helpers for hutool tree Nodes: by weight through CompareUtil, or through
 * Node.compareTo after a cast.
 */
package tree;

import cn.hutool.core.comparator.CompareUtil;
import cn.hutool.core.lang.tree.Node;

/**
 * 提供Node比较方法集合
 */
public final class NodeComparator {

    public static int compareByWeight(Node node, Node other) {
        // A null other node makes this node compare as greater.
        if(other == null) return 1;
        return CompareUtil.compare(node.getWeight(), other.getWeight());
    }

    public static int compareNodeTo(Node node, Object object) {
        return node.compareTo((Node) object);
    }
}
