/*
 * Holds the app's shared configuration as static fields: service base addresses, external web page
 * addresses, list and guide codes, request paths and default values for the delivery module. Most
 * server addresses are built by appending a path to SERVICE_IP. SERVICE_IP is read once from a
 * system property when the class is initialized, so every derived address follows that one
 * setting. The class has no methods; other code reads its fields directly, as FaxianFragment does
 * when it passes the FX_DM codes to a list screen.
 */
package com.lanbenex.susong.root.data;

public class Constants {

    /**
     * A constant boolean, so code that tests it is compiled against this value and must be
     * recompiled when it changes.
     */
    public static final boolean IS_NEW_MAIN = true;//是否使用新版主页

    /**
     * Read from the court.service.ip system property during class initialization, falling back to
     * the default when the property is unset; setting the property after this class has loaded
     * changes nothing. The value should include the scheme and have no trailing slash, since every
     * path appended below starts with a slash: a value V gives SERVICE_URL as V followed by /ssfw.
     */
    public static final String SERVICE_IP = System.getProperty("court.service.ip", "http://court-service.example:8089");//服务IP

    /**
     * Unlike the literal constants, these derived addresses are computed at run time from
     * SERVICE_IP rather than inlined into the classes that use them.
     */
    public static final String SERVICE_URL = SERVICE_IP + "/ssfw";//公共服务地址
    public static final String SERVICE_URL_SSBQ = SERVICE_IP + "/uc";//诉讼保全服务地址
    public static final String SERVICE_URL_QYPT = SERVICE_IP + "/gateway/qypt";//企业平台服务地址
    public static final String SERVICE_URL_ZX = SERVICE_IP + "/zxfw";//在线服务地址
    public static final String SERVICE_URL_FK_SAFK = SERVICE_IP + "/safk";//案件付款服务地址
    public static final String SERVICE_URL_WSLA = SERVICE_IP + "/wslaapi";//网上立案服务地址
    public static final String SERVICE_URL_FK_JF = SERVICE_IP + "/ssfkpay";//付款缴费服务地址
    public static final String SERVICE_URL_FK_JF_WEB = SERVICE_IP + "/xszfweb";//付款缴费服务地址(网页)
    public static final String SERVICE_URL_SWT = SERVICE_IP + "/dagl";//诉讼档案服务地址
    public static final String SERVICE_URL_SD = SERVICE_IP + "/sdgl_jkfw";//送达管理接口服务地址

    public static final String SERVICE_URL_NEWS = SERVICE_IP + "/SZZY/interface/appService";//新闻服务地址


    /**
     * External addresses written as literals, so they do not change with court.service.ip; several
     * end with an empty query parameter such as key=, k= or pch=, so a value can be appended
     * directly.
     */
    public static final String WEB_URL_YUNWU_APP = "trailmobile://www.elrotro.com?key=";//App跳转协议前缀
    public static final String WEB_URL_ZNWD = "https://ask.gridsumdissector.com/h5/#/";//智能问答
    public static final String WEB_URL_ZXTH = "https://szzy.yuntrial.com/portal/main/domain/index.htm";//在线调解
    public static final String WEB_URL_WDTJ = "https://suzhouzhongyuantj.tiaojiecloud.com/etna-h5/login";//在线调解(我的调解)
    public static final String WEB_URL_TJLC = "https://suzhouzhongyuantj.tiaojiecloud.com/etna-h5/mediateProcess";//调解流程
    public static final String WEB_URL_TSZB = "http://js.sifayun.com/szfy";//庭审直播
    public static final String WEB_URL_SQTJ = "https://szzy.yuntrial.com/mobile/h5login";//诉前调解
    public static final String WEB_URL_JDSQ = "https://jzzz.chinxuan.com";//在线服务
    public static final String WEB_URL_ALJS = "http://szfym.faxin.cn/m/v3/web/cpal/cpalSearchResult.aspx?type=ms&isapp=0&k=";//案例检索
    /**
     * Uses the same host as the SERVICE_IP default but as a fixed literal, so overriding
     * court.service.ip does not move it.
     */
    public static final String WEB_URL_SMCCL = "http://court-service.example:8089/gzh/#/clxx?pch=";//材料信息
    public static final String WEB_URL_DYJF = "https://suzhouzhongyuantj.tiaojiecloud.com/etna/login";
    public static final String WEB_URL_WYTS = "http://203.0.113.10:8018/wsxf/";//我要投诉
    public static final String WEB_URL_SSCS = "http://szfym.faxin.cn/m/v3/web/sscs/sscsSearchResult.aspx?type=01&isapp=0&k=";
    public static final String WEB_URL_FLFG = "http://szfym.faxin.cn/m/v3/web/flws/FlwsSearchResult.aspx?type=gjfl&isapp=0&libid=010101";//法律法规
    public static final String WEB_URL_SFPM = "http://zxgk.court.gov.cn/";//司法拍卖

    /**
     * Built from SERVICE_IP, so these pages move with the configured service host.
     */
    public static final String WEB_URL_SDGG = SERVICE_IP + "/sfsdw/";//送达公告

    public static final String WEB_URL_GUANGCHANG_ACTIVITY = SERVICE_IP + "/gzh/#/list";//广场改版(活动 - 展示)
    public static final String WEB_URL_GUANGCHANG_FRAGMENT = SERVICE_IP + "/gzh/#/home";//广场改版(法院官微 - 展示)

    /**
     * Ends with the # separator, so any route appended after it lands in the fragment part of the
     * address.
     */
    public static final String SERVICE_IP_SSBQ = SERVICE_IP + "/ssbq_app/#";//诉讼保全服务

    /**
     * Holds the same value as SERVICE_IP under a separate name.
     */
    public static final String MMP_IP = SERVICE_IP;//平台服务地址


    /**
     * The SSFW codes select which content list a screen requests and are grouped here by screen:
     * news, main page, discovery and square. Together they run from SSFW_101 to SSFW_127, and no
     * two fields share a value.
     */
    public static final String NEWS_DM_TPXW_TOP = "SSFW_109";//图片新闻头部图片展示列表 代码
    public static final String NEWS_DM_TPXW_LIST = "SSFW_110";//图片新闻列表 代码
    public static final String NEWS_DM_FYDT_LIST = "SSFW_111";//法院动态列表 代码
    public static final String NEWS_DM_XWFBH_LIST = "SSFW_112";//新闻发布会列表 代码
    public static final String NEWS_DM_TSZB_LIST = "SSFW_113";//庭审直播列表 代码
    public static final String NEWS_DM_SPBZ_LIST = "SSFW_114";//审判标准列表 代码

    public static final String MAIN_DM_TOP = "SSFW_101";//司法公开头部展示列表 代码
    public static final String MAIN_DM_ZXGG = "SSFW_102";//最新公告列表 代码
    public static final String MAIN_DM_ZXZN = "SSFW_103";//在线指南列表 代码

    public static final String MAIN_DM_ZXXIANSUO = "SSFW_104";//执行线索 代码
    public static final String MAIN_DM_ZXXUANSHANG = "SSFW_105";//执行悬赏 代码
    public static final String MAIN_DM_SSXZ = "SSFW_106";//诉讼须知列表 代码
    public static final String MAIN_DM_SSLC = "SSFW_107";//诉讼流程列表 代码
    public static final String MAIN_DM_FLFG = "SSFW_108";//最新法律法规列表 代码

    public static final String MAIN_DM_WSGK = "SSFW_120";//文书公开列表 代码
    public static final String MAIN_DM_WYLX = "SSFW_121";
    public static final String MAIN_DM_WSMB = "SSFW_127";//文书模板列表 代码

    /**
     * FaxianFragment sends WX, WB and WZ as the dm extra when it opens a list screen.
     */
    public static final String FX_DM_WX = "SSFW_115";//微信列表 代码
    public static final String FX_DM_WB = "SSFW_116";//微博列表 代码
    public static final String FX_DM_WZ = "SSFW_117";//网站列表 代码
    public static final String FX_DM_YSZD = "SSFW_118";
    public static final String FX_DM_FLZC = "SSFW_119";

    public static final String GUANGCHANG_DM_WX = "SSFW_123";//微信列表 代码
    public static final String GUANGCHANG_DM_WB = "SSFW_124";//微博列表 代码
    public static final String GUANGCHANG_DM_WZ = "SSFW_125";//网站列表 代码
    public static final String GUANGCHANG_DM_NEWS = "SSFW_122";//官微信息列表 代码
    public static final String GUANGCHANG_DM_NEWS2 = "SSFW_126";//其他信息列表 代码

    /*********** 诉讼指南 ***********/
    public static final String JIANXUN_SSXZ = "0202";//诉讼须知
    /**
     * Guide category codes are four-digit strings; NEW_JIANXUN_WSMB shares 0204 with JIANXUN_WSMB,
     * so both select the same category.
     */
    public static final String JIANXUN_SPLC = "0102";//审判流程
    public static final String JIANXUN_WTGG = "0103";//委托规范
    public static final String JIANXUN_BSZN = "0205";//办事指南
    public static final String JIANXUN_SSLC = "0203";//诉讼流程
    public static final String JIANXUN_WSMB = "0204";//文书模板
    public static final String NEW_JIANXUN_WSMB = "0204";//文书模板
    public static final String NEW_JIANXUN_SSCS = "0101";//诉讼程序指南
    public static final String NEW_JIANXUN_SYBZ = "0105";//诉讼服务标准
    public static final String NEW_JIANXUN_YJFK = "0104";//意见反馈
    public static final String NEW_JIANXUN_ZXGG = "0206";
    public static final String NEW_JIANXUN_ZXXUANSHANG = "0201";//执行悬赏


    public static final String CUR_FYDM = "320500";//所属法院代码

    public static final String CID = "C_JRSFW";

    /**
     * URL
     */
    public static final String URL_PATH_LOGIN = "/ssfw_app/app/zcyhdl";//登录请求地址
    /**
     * These paths start with a slash and have no host, so they are joined to a base address. This
     * one and URL_PATH_LOGIN differ only in whether the /ssfw_app segment is present, so the same
     * base gives them different full addresses.
     */
    public static final String URL_PATH_LOGIN_SYSTEM = "/app/ssfwzcyhdl";//登录请求地址
    public static final String URL_PATH_LOGIN_LS = "/ssfw_app/app/xyyhdl";//游客登录地址
    public static final String URL_PATH_DXYZM = "/ssfw_app/app/dxyz";//获取短信验证码
    /**
     * Like URL_PATH_LOGIN_SYSTEM, this path has no /ssfw_app segment, unlike URL_PATH_DXYZM above
     * it.
     */
    public static final String URL_PATH_DXYZM_NEW = "/app/sendYzm";//获取短信验证码
    public static final String URL_PATH_REGISTER = "/ssfw_app/app/zcyhzc";//注册账号
    public static final String URL_PATH_XGMM = "/ssfw_app/app/modifyPassword";//修改密码
    public static final String URL_PATH_WJMM = "/ssfw_app/app/forgetPassword";//忘记密码
    public static final String URL_PATH_CXJG = "/ssfw_app/app/getOrganizations";//查询机构
    public static final String URL_PATH_UPDATEWDXX = "/ssfw_app/app/updateUserInfo";//修改基础信息
    public static final String URL_PATH_UPDATESJH = "/ssfw_app/app/updateUserPhoneNumber";//修改手机号
    public static final String URL_PATH_UPDATAXX = "/ssfw_app/app/zcyhxg";//修改信息
    public static final String URL_PATH_UPDATAXX_LS = "/ssfw_app/app/xyyhxg";//修改信息
    public static final String URL_PATH_BZDM = "/ssfw_app/app/bzdm";//查询用于下拉列表显示的代码
    public static final String URL_PATH_TSDM = "/ssfw_app/app/tsdm";//查询用于下拉列表显示的代码
    public static final String URL_PATH_MESSAGE = "/common/getMessage";//消息推送
    public static final String URL_PATH_UPDATA_SMRZ = "/app/updateSmrzzt";//提交实名认证


    /**
     * 用户管理服务
     */
    public static final String URL_PATH_USER_LOGIN = "/ssfw_app/app/appUserLogin";//登录请求地址
    public static final String URL_PATH_USER_REGISTER = "/ssfw_app/app/appUserRegister";//注册账号
    public static final String URL_PATH_USER_XXBQ = "/ssfw_app/app/completeUserInfo";//完善信息


    /**
     * The only field that is not final: it is shared mutable state, so any code may reassign it
     * and every later reader sees the value most recently set.
     */
    public static String LXDH_MESSAGE = "";


    /************************  送达 *************************/
    public static final String SD_URL_PATH_PREFIX = "/app/";//送达模块URL前缀
    /**
     * These are the default sysid and sign check values for the delivery module; as literal
     * constants, they are inlined into any class that reads them.
     */
    public static final String SD_DEFAULT_SYSID = "tdh";//送达模块默认验证字段sysid
    public static final String SD_DEFAULT_SIGN = "123";//送达模块默认验证字段sign
}
