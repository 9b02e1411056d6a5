/*
 * Calls a VoidFunc with the parameters array for its side effects. Any exception it throws becomes
 * the cause of a RuntimeException.
 */
package util.func;

import cn.hutool.core.lang.func.VoidFunc;

public final class VoidFuncInvoker {
    public static void invoke(VoidFunc func, Object... parameters) {
        try {
            func.call(parameters);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
