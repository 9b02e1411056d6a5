/*
 * Calls a one-argument Func1 with the given parameter and returns its result. Any thrown exception
 * is wrapped as the cause of a RuntimeException.
 */
package util.func;

import cn.hutool.core.lang.func.Func1;

public final class Func1Invoker {
    public static Object invoke(Func1 func, Object parameter) {
        try {
            return func.call(parameter);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
