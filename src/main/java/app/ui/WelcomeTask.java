/*
 * Bundles several dialog actions into one Function0. Each constructor stores a kind tag with a
 * target and an argument, and invoke casts them back by kind. Depending on kind, it starts an APK
 * download, creates an order, finishes a screen, opens WdQmActivity, opens the sdDzListUrl page or
 * logs out. Every kind first dismisses a dialog, and a kind whose stored values do not match its
 * casts would throw. invoke always returns null.
 */
package app.ui;

import android.content.Context;

import com.google.gson.Gson;
import com.lanbenex.common.model.NullRequest;
import com.lanbenex.ssfw.root.activity.WelcomeActivity;
import com.lanbenex.ssfw.root.activity.business.wsjf.WsjfQrActivity;
import com.lanbenex.ssfw.root.activity.test.XgNginxActivity;
import com.lanbenex.ssfw.root.activity.user.grzx.WdQmActivity;
import com.lanbenex.ssfw.root.net.request.WsjfOrderRequest;
import com.lanbenex.susong.sz.R;

import dialog.ConfirmDialog;
import app.download.FileDownloadDialog;
import app.cytaza.FunNavigator;
import app.cytaza.SdDzObserver;
import app.cytaza.UrlConstants;
import app.handler.ActionHandler;
import app.home.MeFragment;
import app.net.ApiClient;
import app.net.ApiService;
import app.presenter.HasHistoryEvalPresenter;
import app.presenter.DefaultPresenter;
import repository.BaseRepository;
import app.repository.NetRepository;
import app.callback.RequestCallback;
import wsjf.listener.OrderResponseHandler;
import app.viewmodel.BaseNetViewModel;
import kotlin.jvm.functions.Function0;

public final class WelcomeTask implements Function0 {

    /**
     * Kinds 0 to 5 follow constructor order, and target and arg hold each constructor's two values
     * in that order.
     */
    public final int kind;

    public final Object target;

    public final Object arg;

    public WelcomeTask(WelcomeActivity welcome, String url) {
        kind = 0;
        this.target = welcome;
        this.arg = url;
    }

    public WelcomeTask(WsjfQrActivity qr, ConfirmDialog dialog) {
        kind = 1;
        target = qr;
        arg = dialog;
    }

    public WelcomeTask(XgNginxActivity activity, ConfirmDialog dialog) {
        kind = 2;
        target = activity;
        arg = dialog;
    }

    /**
     * Here the dialog is the target and the context is the argument, the reverse of the other
     * dialog-taking constructors.
     */
    public WelcomeTask(ConfirmDialog dialog, Context context) {
        kind = 3;
        target = dialog;
        arg = context;
    }

    public WelcomeTask(SdDzObserver observer, ConfirmDialog dialog) {
        kind = 4;
        target = observer;
        arg = dialog;
    }

    public WelcomeTask(MeFragment fragment, ConfirmDialog dialog) {
        kind = 5;
        target = fragment;
        arg = dialog;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                WelcomeActivity welcome = (WelcomeActivity) target;
                String url = (String) arg;
                welcome.updateDialog.dismiss();
                FileDownloadDialog dialog = new FileDownloadDialog(welcome.activity,
                    url, welcome.getString(R.string.app_name) + ".apk");
                dialog.pathListener = new ActionHandler(welcome);
                // ApkDownloadListener receives the url, not the .apk name, as its fileName.
                dialog.completionListener = new ApkDownloadListener(welcome, url);
                dialog.show();
                break;
            }
            case 1: {
                WsjfQrActivity qr = (WsjfQrActivity) target;
                ConfirmDialog dialog = (ConfirmDialog) arg;
                int noResult = WsjfQrActivity.NO_RESULT;
                dialog.dismiss();
                RequestCallback callback = new RequestCallback<>();
                // The callback is bound to the activity and an OrderResponseHandler before the
                // request is sent, so the order reply reaches that handler.
                callback.bind(qr, new OrderResponseHandler(qr, qr, 0));
                WsjfOrderRequest request = new WsjfOrderRequest();
                request.setCID("C_JRSFW");
                request.setDDH(qr.orderNo);
                // The request carries CID C_JRSFW and the activity's order number. It is
                // serialized and passed through d_2.c, and the result is createOrder's single
                // argument.
                String json = new Gson().toJson(request);
                DefaultPresenter viewModel = qr.viewModel;
                String encoded = androidx.savedstate.d_2.c(json);
                NetRepository repository = viewModel.repository;
                // With no repository the dialog is already dismissed, but no order is created.
                if (repository != null) {
                    BaseRepository client = (ApiClient) repository;
                    client.request(((ApiService) client.api).createOrder(encoded), callback);
                }
                break;
            }
            case 2: {
                XgNginxActivity activity = (XgNginxActivity) target;
                ConfirmDialog dialog = (ConfirmDialog) arg;
                int flag = XgNginxActivity.defaultFlag;
                dialog.dismiss();
                // The dialog is dismissed before finish so it is not left attached to the
                // finishing activity.
                activity.finish();
                break;
            }
            case 3: {
                ConfirmDialog dialog = (ConfirmDialog) target;
                Context context = (Context) arg;
                dialog.dismiss();
                androidx.savedstate.d_2.f(context, WdQmActivity.class);
                break;
            }
            case 4: {
                SdDzObserver observer = (SdDzObserver) target;
                ConfirmDialog dialog = (ConfirmDialog) arg;
                dialog.dismiss();
                Context context = observer.context;
                // The title comes from the observer's context and the page from
                // UrlConstants.sdDzListUrl.
                FunNavigator.openWebPage(context, context.getString(R.string.title_wddz), UrlConstants.sdDzListUrl);
                break;
            }
            case 5: {
                MeFragment fragment = (MeFragment) target;
                ConfirmDialog dialog = (ConfirmDialog) arg;
                int defaultIndex = MeFragment.DEFAULT_INDEX;
                dialog.dismiss();
                HasHistoryEvalPresenter presenter = fragment.viewModel;
                NetRepository repository = presenter.repository;
                // Logout is sent only when a repository exists, and its reply goes to the
                // presenter's logoutResult callback.
                if (repository != null) {
                    BaseRepository client = (ApiClient) repository;
                    RequestCallback callback = presenter.logoutResult;
                    client.request(((ApiService) client.api).logout(new NullRequest()), callback);
                }
                break;
            }
        }
        return null;
    }
}
