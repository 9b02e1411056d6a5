/*
 * Handles the main-config response on the welcome screen. Each entry, by model, can redirect to a
 * maintenance web page, store a grey-style flag or replace the navigator's last route. Unless the
 * app entry redirects, the handler then requests the app menu, and that reply goes to the
 * presenter's appMenu callback. Status codes -3 and -1, and unsuccessful responses, show the
 * app-data failure dialog.
 */
package app.ui;

import android.content.SharedPreferences;

import com.lanbenex.ssfw.root.activity.WelcomeActivity;
import com.lanbenex.ssfw.root.net.request.GetAppMenuRequest;
import com.lanbenex.ssfw.root.net.response.GetMainConfigResponse;
import com.lanbenex.susong.sz.R;

import app.cytaza.FunNavigator;
import app.net.ApiClient;
import app.net.ApiService;
import app.presenter.MainConfigPresenter;
import repository.BaseRepository;
import app.callback.RequestCallback;
import app.status.NetStatus;
import callback.ChainedCallback;
import runtime.ArgChecker;
import config.ServerConfig;
import event.listener.OnEventListener;

/**
 * 应用配置回调
 */
public class AppConfigCallback extends ChainedCallback<GetMainConfigResponse> {

    public final WelcomeActivity activity;

    public AppConfigCallback(WelcomeActivity activity, OnEventListener listener, Integer key) {
        super(listener, key);
        this.activity = activity;
    }

    @Override
    public void onEvent(NetStatus status) {
        ArgChecker.checkNotNull(status, "status");
        // Only -3 and -1 are acted on; every other status code is ignored here.
        switch (status.code) {
            case -3:
            case -1:
                WelcomeActivity.showAppDataFailDialog(activity);
                break;
        }
    }

    @Override
    public void handle(GetMainConfigResponse response) {
        if (response.isSuccessful()) {
            // A null or empty list skips all entries but still falls through to the menu request
            // below.
            if (response.getData() != null && !response.getData().isEmpty()) {
                for (GetMainConfigResponse.DataBean dataBean : response.getData()) {
                    // Entries are read in order, so with several app entries the last grey-style
                    // value written wins, unless an earlier one redirects first.
                    if ("app".equals(dataBean.getModel())) {
                        if ("1".equals(dataBean.getSfwhz())) {
                            // 跳转维护页
                            WelcomeActivity activity = this.activity;
                            int defaultFlag = WelcomeActivity.DEFAULT_FLAG;
                            // The server URL loses its final character before the entry's url is
                            // appended, so a 20-character base keeps only its first 19. An empty
                            // server URL makes the end index -1 and throws.
                            int length = ServerConfig.getServerUrl().length();
                            String url = ServerConfig.getServerUrl().substring(0
                                    , length - 1) + dataBean.getUrl();
                            FunNavigator.openWebPage(activity.activity
                                    , activity.getString(R.string.app_whz), url);
                            // Finishing and returning here skips both the later entries and the
                            // menu request.
                            this.activity.finish();
                            return;
                        } else {
                            WelcomeActivity activity = this.activity;
                            int defaultFlag = WelcomeActivity.DEFAULT_FLAG;
                            // Every value other than "1" lands here, and only "2" turns grey style
                            // on, so any other value stores false.
                            boolean greyStyle = "2".equals(dataBean.getSfwhz());
                            SharedPreferences.Editor editor = activity.prefs.preferences.edit();
                            editor.putBoolean("isGreyStyle", greyStyle);
                            // commit writes synchronously, so the flag is persisted before the
                            // menu request starts.
                            editor.commit();
                        }
                    } else if ("news".equals(dataBean.getModel())) {
                        if ("1".equals(dataBean.getSfwhz())) {
                            // Uses the same trimming as above. Only a news entry with "1" replaces
                            // the route; otherwise the route is left unchanged.
                            int length = ServerConfig.getServerUrl().length();
                            // 修改goto路由
                            FunNavigator.lastRoute = ServerConfig.getServerUrl().substring(0
                                    , length - 1) + dataBean.getUrl();
                        }
                    }
                }
            }
            // 请求菜单配置
            WelcomeActivity activity = this.activity;
            int defaultFlag = WelcomeActivity.DEFAULT_FLAG;
            MainConfigPresenter presenter = activity.viewModel;
            // Without a repository no menu request is sent and no dialog is shown.
            if (presenter.repository != null) {
                GetAppMenuRequest request = new GetAppMenuRequest();
                request.setCourtCode("320500");
                request.setClientId("szzhfy");
                // The cast requires the repository to be an ApiClient, and its api is in turn cast
                // to ApiService.
                BaseRepository client = (ApiClient) presenter.repository;
                RequestCallback callback = presenter.appMenu;
                // The presenter's appMenu callback receives the menu response.
                client.request(((ApiService) client.api).getAppMenu(request), callback);
            }
        } else {
            // 显示数据获取失败弹框
            WelcomeActivity.showAppDataFailDialog(this.activity);
        }
    }
}
