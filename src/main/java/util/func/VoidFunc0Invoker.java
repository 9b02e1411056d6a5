/*
 * Runs a VoidFunc0 for its side effects. Any exception it throws becomes the cause of a
 * RuntimeException.
 */
package util.func;

import cn.hutool.core.lang.func.VoidFunc0;

public final class VoidFunc0Invoker {
    public static void invoke(VoidFunc0 func) {
        try {
            func.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
