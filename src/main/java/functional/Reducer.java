/*
 * A two-argument function whose behaviour depends on kind: kind 0 adds two Long values, and any
 * other kind calls peek on an Opt with a Consumer.
 */
package functional;

import cn.hutool.core.lang.Opt;

import java.util.function.BiFunction;
import java.util.function.Consumer;

public final class Reducer implements BiFunction<Object, Object, Object> {

    public static final Reducer ADD = new Reducer(0);
    public static final Reducer PEEK = new Reducer(1);

    public final int kind;

    public Reducer(int kind) {
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object t, Object u) {
        switch (kind) {
            case 0:
                // Both arguments must be boxed Longs or the cast throws; for example, apply(2L,
                // 3L) returns 5L.
                return (long) t + (long) u;
            default:
                return ((Opt) t).peek((Consumer) u);
        }
    }
}
