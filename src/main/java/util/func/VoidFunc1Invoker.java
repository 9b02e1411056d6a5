/*
 * Calls a VoidFunc1 with the given parameter for its side effects. Any exception it throws becomes
 * the cause of a RuntimeException.
 */
package util.func;

import cn.hutool.core.lang.func.VoidFunc1;

public final class VoidFunc1Invoker {
    public static void invoke(VoidFunc1 func, Object parameter) {
        try {
            func.call(parameter);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
