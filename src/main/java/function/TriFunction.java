/*
 * Function type that takes three separately typed arguments and returns one result.
 */
package function;

public interface TriFunction<P1, P2, P3, R> {

    R apply(P1 p1, P2 p2, P3 p3);
}
