/*
 * Holds the app's process-wide settings as public static fields, plus fixed request paths that
 * contain only the part after the host. Each init method overwrites its own group of fields and
 * leaves the others alone, so calling one again replaces only that group. Until the matching init
 * runs, every String field stays empty and B_IS_NEW_AJ_API stays false. Any address built from a
 * base field before then is just the bare path. No method here clears or checks the stored values,
 * so null or malformed input is kept as given.
 */
package com.lanbenex.ssfw_business.common;

public class BusinessInit {
    //法院代码、法院名称和CID
    public static String B_FYDM = "";
    /**
     * Filled together with B_FYDM and B_CID by a single init call, along with the two service URLs
     * and B_MMP_IP.
     */
    public static String B_FYMC = "";
    public static String B_CID = "";

    //接口URL
    public static String B_SERVICE_URL = "";
    //网上立案接口URL
    public static String B_SERVICE_URL_WSLA = "";

    //微信APPID
    public static String B_WX_APPID = "WX_APP_ID_PLACEHOLDER";

    //缴费URL
    public static String B_FK_WSJF_URL = "";

    //网上缴费web的URL
    public static String B_FK_WSJF_WEB_URL = "";

    /**
     * Set only as the third argument of initFk, alongside the two payment URLs above.
     */
    public static String B_FK_SAFK_URL = "";

    //企业平台URL
    public static String B_QYPT_URL = "";


    //送达管理URL
    public static String B_SD_URL = "";
    //送达管理sysid
    public static String B_SD_SYSID = "";
    //送达管理签名
    public static String B_SD_SIGN = "";
    //送达管理prefix
    public static String B_SD_PREFIX = "";


    //MMP的IP
    public static String B_MMP_IP = "";

    //新闻URL
    public static String B_NEWS_URL = "";

    //审务通URL
    public static String B_SWT_URL = "";

    //是否使用新的案件接口
    public static boolean B_IS_NEW_AJ_API = false;

    //接口IP
    public static String B_SERVICE_IP = "";

    /**
     * Set only by initZx.
     */
    public static String B_ZX_URL = "";

    //SSBQ的URL
    public static String B_SSBQ_URL = "";
    //SSBQ的IP
    public static String B_SSBQ_IP = "";

    /**
     * Most paths below begin with a slash. If one is joined to a base such as B_SERVICE_URL by
     * plain concatenation, the base should not end with a slash, or the result holds a double
     * slash.
     */
    public static final String URL_PATH_AJLIST = "/ssfw_app/app/getUserAjList";//用户案件列表
    public static final String URL_PATH_DLR_AJBD = "/ssfw_app/app/yb_glaj";//案件绑定
    public static final String URL_PATH_ZXGG_LIST = "/ssfw_app/app/bgt";
    public static final String URL_PATH_WSJF_LIST = "/fk/GetWjYjDzf";//电子缴费列表
    public static final String URL_PATH_WSJF_DDH = "/fk/GetDdh";//缴费订单号查询
    public static final String URL_PATH_WSJF_CLOSE_DD = "/app/closeCqDd";//关闭订单
    public static final String URL_PATH_WSJF_PAY = "/app/pay";//支付
    public static final String URL_PATH_WSJF_PAY_LIST = "/fk/GetPaylist";//缴费列表
    public static final String URL_PATH_WSJF_PAY_LOGO = "/fk/showLogo";//支付方式图标
    public static final String URL_PATH_WSJF_WEB_ZF = "/web/h5/payment";//网页支付
    public static final String URL_PATH_WSJF_ORDER = "/app/order";//下单
    /**
     * This group shares the "/api/v1/dsrsq" prefix and ends in ".do", unlike the paths above.
     */
    public static final String URL_PATH_FK_SF_JZ_SQ = "/api/v1/dsrsq/sfjz/pushsfjzsq.do";
    public static final String URL_PATH_FK_SF_JZ_DETAILS = "/api/v1/dsrsq/sfjz/getsfjzsq.do";
    public static final String URL_PATH_FK_TF_SQ = "/api/v1/dsrsq/dsrtf/pushtfsq.do";
    public static final String URL_PATH_FK_TF_DETAILS = "/api/v1/dsrsq/dsrtf/getdssrtfsq.do";
    public static final String URL_PATH_FK_TF_FJ_XZ = "/api/v1/dsrsq/downloadwj.do";
    public static final String URL_PATH_FK_TF_SQ_SC = "/api/v1/dsrsq/dsrtf/dsrtfsqupload.do";
    public static final String URL_PATH_FK_TF_HD_ZH = "/api/v1/dsrsq/dsrzh/pushdsrzhxx.do";
    public static final String URL_PATH_FK_SF_JZ_Fj_SC = "/api/v1/dsrsq/sfjz/sfjzupload.do";
    public static final String URL_PATH_FK_TF_SFZ_SC = "/api/v1/dsrsq/dsrzh/dsrzhfileupload.do";
    public static final String URL_PATH_FK_TF_JZ_LIST = "/api/v1/dsrsq/dsrtflist.do";
    public static final String URL_PATH_FK_DSR_ZHXX = "/api/v1/dsrsq/dsrzh/getdsrzhxx.do";
    public static final String URL_PATH_FK_AJ_LIST = "/api/v1/dsrsq/ajxxlist.do";
    public static final String URL_PATH_FK_JZ_SQ_SELECT_LIST = "/api/v1/dsrsq/sfjz/getsfjz.do";

    public static final String URL_PATH_BZDM = "/ssfw_app/app/bzdm";//标准代码
    public static final String URL_PATH_TSDM = "/ssfw_app/app/tsdm";
    public static final String URL_PATH_FYLB = "/ssfw_app/app/fydm";//法院列表
    public static final String URL_PATH_YHAJ = "/app/ssfwyhajqd";
    public static final String URL_PATH_SCDZQRS = "/user/sddzQrs";
    public static final String URL_PATH_LSAJ = "/waj/xyyhglaj";
    public static final String URL_PATH_DEPARTMENT = "/ssfw_app/app/department";//部门
    public static final String URL_PATH_CPWS_LIST = "/ssfw_app/app/cpws";//裁判文书查询
    public static final String URL_PATH_CPWS_DETAILS = "/ssfw_app/jxfj/cpwsxz";//下载裁判文书
    public static final String URL_PATH_CPWS_GET_URL = "/ssfw_app/app/cpwsxz_new";//下载裁判文书URL
    public static final String URL_PATH_JXLIST = "/ssfw_app/app/jxlist";
    public static final String URL_PATH_JXDETAILS = "/ssfw_app/app/jxxqNew";
    public static final String URL_PATH_SXXZ = "/ssfw_app/grbwxz";//事项新增
    public static final String URL_PATH_SXBJ = "/ssfw_app/grbwbj";//事项编辑
    public static final String URL_PATH_SXCX = "/ssfw_app/matterList";//事项查询
    public static final String URL_PATH_WDSX_LIST = "/sys/user/v1/findFwList";//我的事项列表
    public static final String URL_PATH_WDSX_DETAILS = "/sys/bzdm/v1/findFwDetail";//我的事项详情

    public static final String URL_PATH_WSLA_SQ = "/ssfw_app/app/wslasq";//网上立案申请接口
    public static final String URL_PATH_WSLAJZCX_LIST = "/ssfw_app/app/wslacx";//网上立案进展查询
    public static final String URL_PATH_WSLAJZCX_DETAILS = "/ssfw_app/app/wslalshhq";//网上立案进展详情
    public static final String URL_PATH_WSLA_BJ = "/ssfw_app/app/wslabj";//网上立案编辑接口
    public static final String URL_PATH_WSLA_SDDZCX = "/sddzgl/sddzcx";//查询送达地址
    public static final String URL_PATH_WSLA_FJ_DOWN = "/ssfw_app/app/getJzFjXz";//附件下载
    public static final String URL_PATH_WSLA_OCR = "/ocr/uploadAndInvokeOCR";//附件识别

    public static final String URL_PATH_WDAJ_DETAILS = "/ssfw_app/app/wajajxx";//我的案件详情
    public static final String URL_PATH_WDAJ_JZCLML = "/jz/getJzTree";//卷宗目录
    public static final String URL_PATH_WDAJ_JZFILE = "/jz/getJzFile";//根据节点ID获取文件列表
    public static final String URL_PATH_WDAJ_JZFILEBYBYTE = "/jz/getJzFileByte";//下载文件


    public static final String URL_PATH_YHB_LIST = "/avoidApply/listAvoided";//已回避列表
    public static final String URL_PATH_HBR_LIST = "/avoidApply/getAvoidablePeopleByCase";//可回避人员列表
    public static final String URL_PATH_HB_SELECT_DATA = "/avoidApply/getBasicInfo";//申请基本信息
    public static final String URL_PATH_HB_CL_LIST = "/avoidApply/getAppendices";//回避申请附件
    public static final String URL_PATH_HB_SQ = "/avoidApply/save";//申请保存
    public static final String URL_PATH_DJCL_LIST = "/service/clzjcx";//递交材料查询
    public static final String URL_PATH_DJCL_SQ = "/service/clzjsq";//递交材料申请
    public static final String URL_PATH_WSXF_LIST = "/ssfw_app/app/wsxfcxlb";//网上信访列表
    public static final String URL_PATH_WSXF_DETAILS = "/ssfw_app/app/wsxfcxmx";//网上信访详情
    public static final String URL_PATH_WSXF_SQ = "/ssfw_app/app/wsxfsq";//网上信访申请
    public static final String URL_PATH_CS_SQ = "/cssq/saveCssqInfo";
    public static final String URL_PATH_CS_XQ_DATA = "/cssq/getCssqInfo";
    public static final String URL_PATH_GET_CSR_LIST = "/cssq/getDsrInfo";
    public static final String URL_PATH_CS_LIST = "/cssq/listCssqInfo";
    public static final String URL_PATH_CCSB_LIST = "/propertyDeclaration/list";//财产申报列表
    public static final String URL_PATH_CCSB_DJ = "/propertyDeclaration/register";//财产申报登记
    public static final String URL_PATH_CCSB_BB = "/propertyDeclaration/gennPdf";//财产申报生成PDF
    public static final String URL_PATH_CCSB_DSR_LIST = "/propertyDeclaration/getDsrInfoByCaseAndLawyer";//财产申报当事人列表
    public static final String URL_PATH_YYFGSQ = "/service/yyfgsq";//预约法官申请
    public static final String URL_PATH_YYFGCX = "/service/yyfgcx";//预约法官查询
    public static final String URL_PATH_YYFGXQ = "/service/yyfgxq";//预约法官详情
    public static final String URL_PATH_ZXYJ_SQ = "/service/yjjysq";//意见建议申请
    public static final String URL_PATH_ZXYJ_LIST = "/service/yjjycx";//意见建议查询
    public static final String URL_PATH_KTGG_LIST = "/ssfw_app/app/listKtgg";//开庭公告
    public static final String URL_PATH_KTSXXQ = "/ssfw_app/ftsyXq";
    public static final String URL_PATH_AJCX_LIST = "/ssfw_app/app/listWaj";//我的案件
    public static final String URL_PATH_DSR_AJBD = "/ssfw_app/app/dsrAjbd";//案件绑定
    /**
     * Single brace characters kept as constants beside the paths; their use is not part of this
     * class.
     */
    public final static String URL_P_DKH1 = "{";
    public final static String URL_P_DKH2 = "}";
    public static final String URL_PATH_XSJB_LIST = "/ssfw_app/app/zxxscx";//执行线索查询
    public static final String URL_PATH_XSJB_DETAILS = "/ssfw_app/app/zxxsxq";//执行线索详情
    public static final String URL_PATH_XSJB_SQ = "/ssfw_app/app/zxxstj";//执行线索提交
    public static final String URL_PATH_DACLLB_LIST = "/dajy/GetCLLB";//档案材料列表
    public static final String URL_PATH_DACLXZ = "/dajy/GetFjXz";//档案材料下载
    public static final String URL_PATH_DACLSC = "/dajy/GetFile";//档案材料文件
    public static final String URL_PATH_DAJY_DZ_LIST = "/dajy/GetDaDz";//电子档案列表
    public static final String URL_PATH_DAAH_LIST = "/dajy/GetDaxxCx";//查询档案列表
    public static final String URL_PATH_DAJY_SQLS_LIST = "/dajy/GetDaJyxx";//档案申请历史查询列表
    public static final String URL_PATH_DAJY_XXFK_LIST = "/dajy/GetXxfk";//档案信息反馈
    public static final String URL_PATH_DAJY_XQ = "/dajy/GetSqckDaxx";//档案详情
    public static final String URL_PATH_DAJY_SQ = "/dajy/DoDaSq";//档案提交
    public static final String URL_PATH_SFLL_FK = "/dajy/GetSfllFk";
    public static final String URL_PATH_ZSJH_LIST = "/v1/sys/cxckpd";
    public static final String URL_PATH_ZSJH_FY_LIST = "/v1/sys/cxfy";
    public static final String URL_PATH_PHDY_LIST = "/phdy/getPhdyInfList";
    public static final String URL_PATH_PHDY_SQ = "/phdy/addPhdy";
    public static final String URL_PATH_PHDY_DETAILS = "/phdy/getPhdyByLshAndXh";
    public static final String URL_PATH_YFS_LIST = "/fssq/listFssqInfo";
    public static final String URL_PATH_FS_SQ = "/fssq/saveFssqInfo";
    public static final String URL_PATH_FS_EDIT = "/fssq/editFssqInfo";
    public static final String URL_PATH_FS_HT_DATA = "/fssq/getFssqInfo";
    public static final String URL_PATH_GET_FSR_LIST = "/fssq/getDsrInfo";
    public static final String URL_PATH_BASE_SELECT_DATA = "/appealApply/v1/getBasicInformation";//申诉基本信息
    public static final String URL_PATH_SS_HT_DATA = "/appealApply/v1/getAppealApplyInfo";//申诉详情
    public static final String URL_PATH_SS_SQ = "/appealApply/v1/saveAppealApplyInfo";//申诉提交
    public static final String URL_PATH_WSS_LIST = "/appealApply/v1/ListAppealApplyInfo";//申诉列表
    public static final String URL_PATH_YSS_LIST = "/appealApply/v1/ListAppealedApplyInfo";//已申诉列表
    public static final String URL_PATH_SS_EDIT = "/appealApply/v1/editAppealApplyInfo";//申诉编辑
    public static final String URL_PATH_GET_SSR_LIST = "/appealApply/v1/getDsrInfo";//申诉当事人列表
    public static final String URL_PATH_GXYY_XQ_DATA = "/gxyy/getGxyyInfo";//管辖异议详情
    public static final String URL_PATH_GXYY_LIST = "/gxyy/listGxyyInfo";//管辖异议列表
    public static final String URL_PATH_GXYY_SQR_LIST = "/gxyy/getDsrInfo";//管辖异议申请人列表
    public static final String URL_PATH_GXYY_SQ = "/gxyy/saveGxyyInfo";//管辖异议申请
    public static final String URL_PATH_QY_GET_TOKEN = "/uaa/open/login";//企业平台登录
    public static final String URL_PATH_SDDZQRSXZ = "/sddzgl/sddzqrswjxz";//送达确认书下载
    public static final String URL_PATH_SDDZADJ = "/sddzgl/sddzdj";//送达登记
    public static final String URL_PATH_SDDZABJ = "/sddzgl/sddzbj";//送达编辑
    public static final String URL_PATH_XZQYDZ = "/ssfw_app/app/getXzqhNodes";//行政区域地址
    public static final String URL_PATH_SSBQ_ACCOUNT = "/pUser/checkAccountExist";//检查账号是否存在

    public static final String URL_PATH_SCYT_INIT = "/ytj/query/getInitList.do";
    public static final String URL_PATH_SCYT_LIST = "/ytj/zxccjd/getZxccjdList.do";
    public static final String URL_PATH_SCYT_DETAIL = "/ytj/zxccjd/getZxccjdToSsfw.do";
    public static final String URL_PATH_SCYT_SAVE = "/ytj/zxccjd/saveZxccjd.do";
    public static final String URL_PATH_SCYT_DZ = "/ytj/query/getAllDzAndFyjc.do";
    public static final String URL_PATH_DCL_SQ = "/app/ResearchApply_Ls";//调查令申请
    public static final String URL_PATH_DCL_LIST = "/app/ResearchList_Ls";//调查令列表
    public static final String URL_PATH_DCL_DETAILS = "/app/ResearchDetail_Ls";//调查令详情
    public static final String URL_PATH_DCL_FJCL = "/app/Dcl_fj";//调查令附件

    /**
     * Unlike most paths here, this one and the three after it have no leading slash. Whatever base
     * they are joined to must supply the separator, for example a base ending in "/".
     */
    public static final String URL_PATH_SD_WSXZ = "zzdy_wsxzjk";
    public static final String URL_PATH_SD_QSSL = "zzdy_qssljk";
    public static final String URL_PATH_SD_AJCX = "zzdy_ajcxjk";
    public static final String URL_PATH_SD_WSLQ = "zzdy_lqjk";
    public static final String URL_PATH_GET_AY = "/ssfw_app/app/ay";//案由
    /**
     * Also has no leading slash, like the group starting at URL_PATH_SD_WSXZ.
     */
    public static final String URL_PATH_SD_YJSD = "yjsd/addYjsd.do";//一键送达

    /**
     * These two start with a slash, unlike the other paths that begin with URL_PATH_SD_.
     */
    public static final String URL_PATH_SD_YJWL = "/YjwlEmsData";//邮件物流
    public static final String URL_PATH_SD_YJXQ = "/YjxqEmsData";//邮件详情
    public static final String URL_PATH_XSJB_SZ_SQ = "/executiveClue/addExecutiveClue";//执行线索提交
    public static final String URL_PATH_XSJB_SZ_LIST = "/executiveClue/getExecutiveClueList";//执行线索列表
    public static final String URL_PATH_JZCY_SQ = "/ssfw_app/app/wsyjsq";//网上阅卷申请
    public static final String URL_PATH_JZCY_LIST = "/ssfw_app/app/wsyjcx";//网上阅卷查询
    public static final String URL_PATH_JZCY_DETAILS = "/ssfw_app/app/wsyjxq";//网上阅卷详情

    public static final String URL_PATH_LQWS_QS = "/ssfw_app/app/wssdqs";//领取文书签收
    public static final String URL_PATH_LQWS_LIST = "/ssfw_app/app/wssdlbcx";//领取文书列表查询
    public static final String URL_PATH_LQWS_DETAILS = "/ssfw_app/app/wssdxq";//领取文书详情
    public static final String URL_PATH_LQWS_WJXZ = "/ssfw_app/app/wjxz_dz";//领取文书下载
    public static final String URL_PATH_UPLOAD = "/ssfw_app/app/wjsc_new";//文件上传
    public static final String URL_PATH_DOWNLOAD = "/ssfw_app/app/wjxz";//文件下载
    public static final String URL_PATH_DOWNLOAD_DZ = "/ssfw_app/app/wjxz_dz";//电子文件下载

    public static final String URL_PATH_SDGG_LIST = "/sdxxgk/getSdGdxx.do";//送达公告列表
    public static final String URL_PATH_SDGG_XQ = "/sdxxgk/getSdggxq.do";//送达公告详情


    public static final String URL_PATH_GET_SIGN = "/app/getSignature";//获取签名
    public static final String URL_PATH_UPDATE_SIGN = "/app/updateSignature";//更新签名

    /**
     * Only B_SERVICE_IP is set here, and init does not touch it, so both calls are needed to fill
     * all of the service settings.
     */
    public static void initIp(String service_ip) {
        BusinessInit.B_SERVICE_IP = service_ip;
    }

    /**
     * The arguments are positional Strings. url goes to B_SERVICE_URL, url2 to B_SERVICE_URL_WSLA
     * and ip to B_MMP_IP. Swapping two of them still compiles and quietly stores the wrong
     * address. B_MMP_IP is also read when an UpdateManager is constructed, so call this first if
     * that value matters there.
     */
    public static void init(String fydm, String fymc, String cid, String url, String url2, String ip) {
        BusinessInit.B_FYDM = fydm;
        BusinessInit.B_FYMC = fymc;
        BusinessInit.B_CID = cid;
        BusinessInit.B_SERVICE_URL = url;
        BusinessInit.B_SERVICE_URL_WSLA = url2;
        BusinessInit.B_MMP_IP = ip;
    }

    /**
     * The three payment-related URLs are stored in argument order. A later call replaces all
     * three, even when only one of them changes.
     */
    public static void initFk(String wsjf_url, String wsjf_web_url, String safk_url) {
        BusinessInit.B_FK_WSJF_URL = wsjf_url;
        BusinessInit.B_FK_WSJF_WEB_URL = wsjf_web_url;
        BusinessInit.B_FK_SAFK_URL = safk_url;
    }

    /**
     * Stores the single base used for the company-platform paths, such as the login path.
     */
    public static void initQy(String qypt_url) {
        BusinessInit.B_QYPT_URL = qypt_url;
    }

    /**
     * Stores the four delivery-management values in argument order: url, sysid, sign, prefix. The
     * sign value is kept as passed, with no processing.
     */
    public static void initSdgl(String url, String sysid, String sign, String prefix) {
        BusinessInit.B_SD_URL = url;
        BusinessInit.B_SD_SYSID = sysid;
        BusinessInit.B_SD_SIGN = sign;
        BusinessInit.B_SD_PREFIX = prefix;
    }

    /**
     * Each of these single-field setters overwrites one base URL and affects nothing else.
     */
    public static void initZx(String url) {
        BusinessInit.B_ZX_URL = url;
    }

    /**
     * Replaces only B_NEWS_URL.
     */
    public static void initNews(String url) {
        BusinessInit.B_NEWS_URL = url;
    }

    /**
     * Replaces only B_SWT_URL.
     */
    public static void initSwt(String url) {
        BusinessInit.B_SWT_URL = url;
    }

    /**
     * 初始化api状态
     *
     * @param isNew 是否是新api
     */
    public static void isNewAjApi(boolean isNew) {
        // Without this call the flag keeps its default of false.
        BusinessInit.B_IS_NEW_AJ_API = isNew;
    }

    /**
     * @param ssbq_ip  ssbq ip地址
     * @param ssbq_url ssbq地址
     */
    public static void initSsbq(String ssbq_ip, String ssbq_url) {
        // The parameters come ip first and then url, which is the reverse of the order the two
        // fields are declared in.
        BusinessInit.B_SSBQ_IP = ssbq_ip;
        BusinessInit.B_SSBQ_URL = ssbq_url;
    }
}
