/*
 * Mutable static settings shared across the process; each starts as an empty string.
 */
package app.config;

public class AppConfig {
    public static String serverUrl = "";
    public static String appId = "";
    public static String channelCode = "";
}
