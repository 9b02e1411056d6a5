package com.lanbenex.susong.root.config;

/**
 * Session-wide values the screens read.
 */
public class AppSession {
    public static String apiService = "";
    public static String session = "";
    //微信APPID
    public static String appId = "";
    //联系电话
    public static String contactPhone = "";
    //注册页是否用作实名认证
    public static boolean realNameAuthMode = false;
    //是否提供实名认证入口
    public static boolean realNameAuthEnabled = true;
}
