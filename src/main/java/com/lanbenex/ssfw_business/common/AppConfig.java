package com.lanbenex.ssfw_business.common;

/**
 * App-wide settings, set by the Application at start.
 */
public class AppConfig {
    //法院代码、法院名称和CID
    public static String fydm = "";
    public static String fymc = "";
    public static String cid = "";
    //接口URL、网上立案接口URL、MMP的IP
    public static String baseUrl = "";
    public static String wslaUrl = "";
    public static String mmpIp = "";

    public static String dataModule = "";
    public static String apiService = "";
    public static String serverType = "";
    public static String[] pushConfig = {};
    public static String[] pushKeys = {};
    public static String appName = "";
    public static String updateUrl = "";
    public static boolean checkUpdate;
    public static String[] mapConfig = {};
    public static String pluginMd5 = "";
    public static String session = "";

    public static void init(String fydm, String fymc, String cid, String url, String url2, String ip) {
        AppConfig.fydm = fydm;
        AppConfig.fymc = fymc;
        AppConfig.cid = cid;
        AppConfig.baseUrl = url;
        AppConfig.wslaUrl = url2;
        AppConfig.mmpIp = ip;
    }

    public static void setDataModule(String dataModule) {
        AppConfig.dataModule = dataModule;
    }

    public static void setApiService(String apiService) {
        AppConfig.apiService = apiService;
    }

    public static void setServerType(String serverType) {
        AppConfig.serverType = serverType;
    }

    public static void setPushConfig(String... pushConfig) {
        AppConfig.pushConfig = pushConfig;
    }

    public static void setPushKeys(String... pushKeys) {
        AppConfig.pushKeys = pushKeys;
    }

    public static void setAppName(String appName) {
        AppConfig.appName = appName;
    }

    public static void setUpdateUrl(String updateUrl) {
        AppConfig.updateUrl = updateUrl;
    }

    public static void setCheckUpdate(boolean checkUpdate) {
        AppConfig.checkUpdate = checkUpdate;
    }

    public static void setMapConfig(String... mapConfig) {
        AppConfig.mapConfig = mapConfig;
    }

    public static void setPluginMd5(String pluginMd5) {
        AppConfig.pluginMd5 = pluginMd5;
    }

    public static void setSession(String session) {
        AppConfig.session = session;
    }
}
