// The face SDK's login parameters: what the login request and its query carry.
package api;

public class RequestParams {
    public static String appId;
    public static String appVersion;
    public static String userId;
    public static String name;
    public static String idNo;
    public static String deviceInfo;
    public static String encryptedAesKey;
}
