/*
 * Runs a zero-argument Func0 and returns its result. Any exception it throws, checked or
 * unchecked, is rethrown as the cause of a RuntimeException.
 */
package util.func;

import cn.hutool.core.lang.func.Func0;

public final class Func0Invoker {
    public static Object invoke(Func0 func) {
        try {
            return func.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
