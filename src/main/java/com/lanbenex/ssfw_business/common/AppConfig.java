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

    // The same addresses and codes under the names the screens read them by; set by load() from
    // what the application hands BusinessInit.
    public static String serverUrl = "", BASE_URL = "", SERVER_URL = "", serverEndpoint = "", apiUrl = "",
            apiBaseUrl = "", bzdmBaseUrl = "", appUrl = "", signServerUrl = "", userServerUrl = "",
            URL_TONGYONG = "", ytjUrl = "";
    public static String FYDM = "", courtCode = "", defaultFydm = "";
    public static String CID = "", clientId = "", channelId = "";
    public static String DAJY_URL = "", gatewayUrl = "", qyptUrl = "", apiPath = "", sign = "", sysId = "",
            sysid = "", wxAppId = "";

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
    // The news list, the case choice: the court's region code; whether cases come from
    // the user's case list endpoint
    public static String regionCode = "";
    public static boolean useUserAjList;
    // The calling queue: how often the queue screens reload, in milliseconds
    public static long INTERVAL_TIME = 10000;
    // Delivery (sjsd): the messages its screens show when a call fails
    public static final String JKS_QUERY_FAIL = "查询失败", QIANSHOU_FAIL = "签收失败", SUBMIT_FAIL = "提交失败",
            STORAGE_TIP = "请在设置中打开存储权限";
    // Materials: whether a case's own court (from the user's case list) receives them
    public static boolean useCaseFydm;

    public static void init(String fydm, String fymc, String cid, String url, String url2, String ip) {
        AppConfig.fydm = fydm;
        AppConfig.fymc = fymc;
        AppConfig.cid = cid;
        AppConfig.baseUrl = url;
        AppConfig.wslaUrl = url2;
        AppConfig.mmpIp = ip;
    }

    /** Takes the addresses and codes that the application handed BusinessInit. */
    public static void load() {
        init(BusinessInit.B_FYDM, BusinessInit.B_FYMC, BusinessInit.B_CID, BusinessInit.B_SERVICE_URL,
                BusinessInit.B_SERVICE_URL_WSLA, BusinessInit.B_MMP_IP);
        serverUrl = BASE_URL = SERVER_URL = serverEndpoint = apiUrl = apiBaseUrl = bzdmBaseUrl = appUrl
                = signServerUrl = userServerUrl = URL_TONGYONG = ytjUrl = baseUrl;
        FYDM = courtCode = defaultFydm = fydm;
        CID = clientId = channelId = cid;
        DAJY_URL = BusinessInit.B_SWT_URL;
        gatewayUrl = BusinessInit.B_SD_URL;
        qyptUrl = BusinessInit.B_QYPT_URL;
        apiPath = BusinessInit.B_SD_PREFIX;
        sign = BusinessInit.B_SD_SIGN;
        sysId = sysid = BusinessInit.B_SD_SYSID;
        wxAppId = BusinessInit.B_WX_APPID;
        regionCode = fydm;
        useUserAjList = BusinessInit.B_IS_NEW_AJ_API;
        useCaseFydm = BusinessInit.B_IS_NEW_AJ_API; // materials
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
