/*
 * Orders nodes so that each node comes after the nodes it depends on, and rejects cycles. The
 * visit method walks the dependencies map depth first and fills a caller-supplied result list.
 */
package app.graph;

import androidx.collection.h_2;

import h0.c_2;

import java.util.ArrayList;
import java.util.HashSet;

import r.g_2;

public final class DependencyGraph<T> {

    public final c_2<ArrayList<T>> listPool =
            new g_2<>(10, 1);
    public final h_2<T, ArrayList<T>> dependencies =
            new h_2<>();
    public final ArrayList<T> sortedResult = new ArrayList<>();
    public final HashSet<T> visiting = new HashSet<>();

    /**
     * The result list holds finished nodes, and visited holds only the nodes on the current
     * recursion path. For A→[B] and B→[], visit(A) yields [B, A].
     */
    public final void visit(T node, ArrayList<T> result, HashSet<T> visited) {

        if (!result.contains(node)) {
            // Meeting a node that is still on the path means a cycle. For A→[B] and B→[A],
            // visit(A) reaches A again and throws.
            if (visited.contains(node)) {
                throw new RuntimeException("This graph contains cyclic dependencies");
            } else {
                visited.add(node);
                ArrayList<T> deps = this.dependencies.get(node);
                // A null lookup means the node has no recorded dependencies, so it is added
                // directly.
                if (deps != null) {

                    int c = deps.size();

                    for (int nodeId = 0; nodeId < c; ++nodeId) {
                        this.visit(deps.get(nodeId), result, visited);
                    }
                }

                // The node is removed from the path before being added. A later branch that
                // reaches it again then finds it in result and does not report a false cycle.
                visited.remove(node);
                result.add(node);
            }
        }

    }
}
