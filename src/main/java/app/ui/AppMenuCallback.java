/*
 * Handles the app-menu response on the welcome screen. A successful reply is serialized whole to
 * JSON and handed to a_2.a with the activity's preferences under the appMenu key, then a b_2 task
 * is posted to the activity handler two seconds later. Failures and status codes -3 and -1 show
 * the app-data failure dialog.
 */
package app.ui;

import com.google.gson.Gson;
import com.lanbenex.ssfw.root.activity.WelcomeActivity;
import com.lanbenex.ssfw.root.net.response.GetAppMenuResponse;

import app.status.NetStatus;
import callback.ChainedCallback;
import runtime.ArgChecker;
import event.listener.OnEventListener;

/**
 * 菜单配置回调
 */
public class AppMenuCallback extends ChainedCallback<GetAppMenuResponse> {

    public final WelcomeActivity activity;

    public AppMenuCallback(WelcomeActivity activity, OnEventListener listener, Integer key) {
        super(listener, key);
        this.activity = activity;
    }

    @Override
    public void onEvent(NetStatus status) {
        ArgChecker.checkNotNull(status, "status");
        switch (status.code) {
            case -3:
            case -1:
                WelcomeActivity.showAppDataFailDialog(activity);
                break;
        }
    }

    @Override
    public void handle(GetAppMenuResponse response) {
        if (response.isSuccessful()) {
            // 存储菜单配置信息
            Gson gson = new Gson();
            // The whole response object is serialized, not just its data.
            String toJson = gson.toJson(response);
            WelcomeActivity activity = this.activity;
            int defaultFlag = WelcomeActivity.DEFAULT_FLAG;
            cn.forward.androids.base.a_2.a(activity.prefs.preferences, "appMenu", toJson);
            // The 2000 ms delay starts only after the preference write has been issued.
            activity.handler.postDelayed(new cn.hutool.cache.impl.b_2(activity), 2000L);
        } else {
            // 显示数据获取失败弹框
            WelcomeActivity.showAppDataFailDialog(this.activity);
        }
    }
}
