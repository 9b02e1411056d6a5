/*
 * Sends a tapped service-function entry to the screen that handles it. openFunction checks the
 * entry in a fixed order: disabled, second-level list, login, then a set of known function codes
 * that each open their own activity. Any other entry falls back on its router type and URL, and
 * ends in openWebPage, which every web route here shares. The sign flow reads a stored signature
 * URL and may start an address request whose result SdDzObserver handles. The static fields are
 * shared process-wide, and LoginUtils.forceLogout sets loginExpired.
 */
package app.cytaza;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import dialog.ConfirmDialog;
import app.signature.BaseActivity;
import app.net.ApiService;
import app.repository.RetrofitHolder;
import app.ui.WelcomeTask;
import app.util.UiUtils;
import app.web.DismissDialogAction;

import com.lanbenex.common.model.NullRequest;
import com.lanbenex.fast_ui.dialog.SimpleProgressDialog;
import com.lanbenex.ssfw.root.activity.SecondFunActivity;
import com.lanbenex.ssfw.root.activity.business.wsjf.WsJfListActivity;
import com.lanbenex.ssfw.root.activity.web.CommonBusinessWebActivity;
import com.lanbenex.ssfw.root.activity.web.WebSqTjActivity;
import com.lanbenex.ssfw.root.activity.web.WebTjLcActivity;
import com.lanbenex.ssfw.root.activity.web.WebWdTjActivity;
import com.lanbenex.ssfw.root.data.bean.GroupFunItemBean;
import com.lanbenex.ssfw.root.data.bean.ServiceFunctionBean;
import com.lanbenex.susong.sz.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import config.ServerConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import session.UserPrefs;

public class FunNavigator {

    public static final List<GroupFunItemBean> funGroups = new ArrayList<>();

    public static String lastRoute;
    /**
     * Set to true by LoginUtils.forceLogout; nothing in this class resets it.
     */
    public static boolean loginExpired;

    /**
     * open=false skips the second-level list even when the entry has one, so such an entry goes on
     * to the login check and routing.
     */
    public static void openFunction(Context context, ServiceFunctionBean bean, boolean open) {
        // A disabled entry only shows its tip; it never triggers the login check or any
        // navigation.
        if (bean.isNotUse()) {
            UiUtils.showToast(bean.getNotUseTip());

        } else if (open && bean.getSecondFunList() != null) {
            //有二级列表 进入二级列表
            Intent intent = new Intent(context, SecondFunActivity.class);
            // The cast compiles for any list, but it throws ClassCastException at runtime if the
            // list's actual class is not Serializable.
            intent.putExtra("data", (Serializable) bean.getSecondFunList());
            androidx.core.content.ContextCompat.startActivity(context, intent, null);
        } else {
            //需要登录时先检查登录状态
            if (bean.isNeedLogin()) {
                // requireLogin has already shown the toast and started the login screen, so
                // returning here just stops the navigation.
                if (!LoginUtils.requireLogin(context)) {
                    return;
                }
            }

            // Becomes true when one of the known function codes handled the entry, so the generic
            // router fallback below is skipped for it.
            boolean build = false;

            String t = bean.getFunName();
            String id = bean.getFunCode();
            String url = bean.getWebUrl();

            // The constant is compared first, so a null function code matches nothing and falls
            // through to the router fallback.
            if ("SQTJ-1".equals(id)) {
                //申请调解
                build = true;
                Intent intent = new Intent(context, WebSqTjActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", t);
                androidx.core.content.ContextCompat.startActivity(context, intent, null);
            } else if ("WDTJ-1".equals(id)) {
                //我的调解
                build = true;
                Intent intent = new Intent(context, WebWdTjActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", t);
                androidx.core.content.ContextCompat.startActivity(context, intent, null);
            } else if ("TJLC-1".equals(id)) {
                //调解流程
                build = true;
                Intent intent = new Intent(context, WebTjLcActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", t);
                androidx.core.content.ContextCompat.startActivity(context, intent, null);
            } else if ("WSJF-1".equals(id)) {
                //网上缴费
                build = true;
                // The payment list receives only the title; the entry's web URL is not passed on.
                Intent intent = new Intent(context, WsJfListActivity.class);
                intent.putExtra("title", t);
                androidx.core.content.ContextCompat.startActivity(context, intent, null);
            } else if ("WSQS-1".equals(id)) {
                //网上签署
                build = true;
                // An empty stored "qmUrl" (or a missing key, which reads as the default "") means
                // no signature is set up, so a prompt is shown instead of navigating.
                if (TextUtils.isEmpty(UserPrefs.getInstance(context).prefs.getString("qmUrl", ""))) {
                    ConfirmDialog dialog = new ConfirmDialog(context, context.getString(R.string.tip), context.getString(R.string.no_has_qm));
                    dialog.setConfirmText(context.getString(R.string.qm_qw_sz));
                    dialog.setCancelText(context.getString(R.string.cancel));
                    dialog.setOnConfirmListener(new WelcomeTask(dialog, context));
                    dialog.setOnCancelListener(new DismissDialogAction(dialog, 3));
                    dialog.show();
                } else {
                    // The blocking progress dialog is only shown when the context is a
                    // BaseActivity. SdDzObserver dismisses it after the address list request
                    // finishes, on success or on error.
                    if (context instanceof BaseActivity) {
                        SimpleProgressDialog dialog = ((BaseActivity) context).progressDialog;
                        dialog.configureCancelable(false);
                        dialog.show();
                    }
                    //请求送达地址数据后跳转h5
                    RetrofitHolder.Instance.INSTANCE.createService(ApiService.class).listSdDz(new NullRequest())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SdDzObserver(context, t, url));
                }
            }
            if (!build) {
                // Router type "1" uses the else branch below, which always prefixes the server
                // URL. Types "2" and "3" return early, and every other type, null included, falls
                // to the checks that follow.
                if (!"1".equals(bean.getRouterType())) {
                    if ("2".equals(bean.getRouterType())) {
                        //打开web页
                        openWebPage(context, bean.getFunName(), bean.getWebUrl());
                        return;
                    }
                    if ("3".equals(bean.getRouterType())) {
                        //跳转小程序
                        String xcxId = bean.getWxXcxId();
                        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                        // When WeChat is not installed, only a toast is shown; either way the
                        // method returns without opening a web page.
                        if (api.isWXAppInstalled()) {
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = xcxId;
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                            api.sendReq(req);
                        } else {
                            UiUtils.showToast(context.getString(R.string.please_install_wx));
                        }
                        return;
                    }
                    // getWebUrl() must be non-null here. Only the all-lower and all-upper scheme
                    // spellings count as absolute; any other value, a mixed-case scheme included,
                    // is treated as a server path below.
                    if (bean.getWebUrl().startsWith("http://") || bean.getWebUrl().startsWith("https://") ||
                            bean.getWebUrl().startsWith("HTTP://") || bean.getWebUrl().startsWith("HTTPS://")) {
                        openWebPage(context, bean.getFunName(), bean.getWebUrl());
                        return;
                    }
                    //默认打开web页
                    url = ServerConfig.getServerUrl().substring(0, ServerConfig.getServerUrl().length() - 1) + bean.getWebUrl();
                    // The marker is always appended here, joined with & when a query already
                    // exists: "…/a?x=1" becomes "…/a?x=1&from=tdhApp", and "…/a" becomes
                    // "…/a?from=tdhApp".
                    if (url.contains("?")) {
                        StringBuilder sb = new StringBuilder();
                        url = sb.append(url).append("&from=tdhApp").toString();
                    } else {
                        StringBuilder sb = new StringBuilder();
                        url = sb.append(url).append("?from=tdhApp").toString();
                    }
                } else {
                    // Same prefixing as the default branch, but the marker is only added when the
                    // URL does not already contain "from=tdhApp", so it is never doubled for
                    // router type "1".
                    url = ServerConfig.getServerUrl().substring(0, ServerConfig.getServerUrl().length() - 1) + bean.getWebUrl();
                    if (!url.contains("from=tdhApp")) {
                        if (!url.contains("?")) {
                            StringBuilder sb = new StringBuilder();
                            url = sb.append(url).append("?from=tdhApp").toString();
                        } else {
                            StringBuilder sb = new StringBuilder();
                            url = sb.append(url).append("&from=tdhApp").toString();
                        }
                    }
                }
                // Reached by both fallback branches with the rebuilt URL.
                openWebPage(context, bean.getFunName(), url);
            }
        }
    }

    /**
     * Opens the shared web activity, passing the URL and title as the "url" and "title" extras;
     * note that the title parameter comes before the url parameter.
     */
    public static void openWebPage(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonBusinessWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        androidx.core.content.ContextCompat.startActivity(context, intent, null);
    }

}
