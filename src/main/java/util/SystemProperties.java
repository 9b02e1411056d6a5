// The SDK's http helper that maps an internal failure code to the type the callbacks get.
package util;

public final class SystemProperties {
    /** The callbacks take the type as an int: the internal code (1 transport, 2 http status, 4 body) as is. */
    public static int errorTypeOf(int code) {
        return code;
    }
}
