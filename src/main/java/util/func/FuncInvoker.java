/*
 * Calls a varargs Func with the parameters array and returns its result. Any thrown exception is
 * wrapped as the cause of a RuntimeException.
 */
package util.func;

import cn.hutool.core.lang.func.Func;

public final class FuncInvoker {
    public static Object invoke(Func func, Object... parameters) {
        try {
            return func.call(parameters);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
