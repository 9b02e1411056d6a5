// The SDK's system helpers: the failure type the http callbacks get, system properties and shell command output.
package util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class SystemProperties {
    /** The callbacks take the type as an int: the internal code (1 transport, 2 http status, 4 body) as is. */
    public static int errorTypeOf(int code) {
        return code;
    }

    /** The system property's value (android.os.SystemProperties.get), "" when unset or unreadable. */
    public static String getProp(String key) {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            return value == null ? "" : (String) value;
        } catch (Exception e) {
            return "";
        }
    }

    /** What the command writes to its standard output, "" when it cannot run. */
    public static String runCommand(String command) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
            InputStream in = process.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            process.waitFor();
            return out.toString("UTF-8").trim();
        } catch (Exception e) {
            return "";
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
