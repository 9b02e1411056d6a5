/*
 * Starts the application. It runs a verification and risk check and ends the process if either
 * fails. It then registers a header interceptor, initializes OkHttpFinal and the toast, UI and
 * helper utilities, and fills AppConfig with settings and the session objects from AppSession.
 * Finally it passes service addresses from Constants to the BusinessInit modules and calls
 * AppConfig.load last.
 */
package com.lanbenex.susong.root;

import lib.base.client.core.manager.ClientManager;
import lib.base.common.util.AppCheckUtils;
import lib.base.common.util.AppHelper;
import lib.common.core.util.ToastUtils;
import app.util.UiUtils;
import lib.base.network.core.interceptor.HeaderInterceptor;

import cn.finalteam.okhttpfinal.OkHttpFinal;
import cn.finalteam.okhttpfinal.OkHttpFinalConfiguration;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.common.BusinessInit;
import com.lanbenex.susong.root.data.Constants;
import com.lanbenex.susong.root.config.AppSession;
import com.lanbenex.ssfw.MainApplication;

public class SSFWApplication extends MainApplication {

	@Override
    public void onCreate() {
        super.onCreate();
        // A failed verify or a risky result ends the process at once, before any network or
        // configuration setup below.
        if(!AppCheckUtils.verify(this, "") ||
                AppCheckUtils.isRisky(this)) {
            // 校验未通过时直接结束进程
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        // Registered on the shared ClientManager instance before any business module is
        // configured.
        HeaderInterceptor interceptor = new HeaderInterceptor();
        interceptor.setKey("");
        ClientManager.getInstance().addInterceptor(interceptor);

        // 初始化网络框架
        OkHttpFinal.getInstance().init(new OkHttpFinalConfiguration.Builder().build());
        ToastUtils.init(this);
        // UiUtils holds the application itself, not an activity, as its context.
        UiUtils.appContext = this;
        AppHelper.init(this);

        // 初始化系统参数配置信息
        AppConfig.init("", "", "", "",
                "", "");
        AppConfig.setDataModule("");
        // AppConfig receives the objects held by AppSession, so both refer to the same instances.
        AppConfig.setApiService(AppSession.apiService);
        AppConfig.setServerType("");
        AppConfig.setPushConfig("", "", "");
        AppConfig.setPushKeys("", "", "", "");
        AppConfig.setAppName("");
        AppConfig.setUpdateUrl("");
        AppConfig.setCheckUpdate(true);
        AppConfig.setMapConfig("", "");
        AppConfig.setPluginMd5("");
        AppConfig.setSession(AppSession.session);

        // 服务地址交给业务模块
        BusinessInit.init(Constants.CUR_FYDM, "", Constants.CID, Constants.SERVICE_URL, Constants.SERVICE_URL_WSLA, Constants.MMP_IP);
        BusinessInit.initIp(Constants.SERVICE_IP);
        BusinessInit.initFk(Constants.SERVICE_URL_FK_JF, Constants.SERVICE_URL_FK_JF_WEB, Constants.SERVICE_URL_FK_SAFK);
        BusinessInit.initQy(Constants.SERVICE_URL_QYPT);
        BusinessInit.initSdgl(Constants.SERVICE_URL_SD, Constants.SD_DEFAULT_SYSID, Constants.SD_DEFAULT_SIGN, Constants.SD_URL_PATH_PREFIX);
        BusinessInit.initZx(Constants.SERVICE_URL_ZX);
        BusinessInit.initNews(Constants.SERVICE_URL_NEWS);
        BusinessInit.initSwt(Constants.SERVICE_URL_SWT);
        BusinessInit.initSsbq(Constants.SERVICE_IP_SSBQ, Constants.SERVICE_URL_SSBQ);
        // Called only after every AppConfig setter and BusinessInit call above has run.
        AppConfig.load();
    }
}
