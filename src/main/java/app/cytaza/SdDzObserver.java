/*
 * Receives the service-address list requested by FunNavigator's sign flow. If any address is
 * flagged as the default, it opens the sign page; otherwise it shows a prompt to set an address
 * up. The context, title and path are captured when the request is subscribed. The progress dialog
 * that FunNavigator showed on a BaseActivity is dismissed on the prompt path, on error and on
 * completion.
 */
package app.cytaza;

import android.content.Context;

import com.lanbenex.fast_ui.dialog.SimpleProgressDialog;
import com.lanbenex.ssfw.root.net.response.SdDzListResponse;
import com.lanbenex.susong.sz.R;

import app.ui.WelcomeTask;
import app.web.DismissDialogAction;
import app.signature.BaseActivity;
import dialog.ConfirmDialog;
import config.ServerConfig;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.util.UiUtils;

public class SdDzObserver implements Observer<SdDzListResponse> {

    /**
     * The title and path come from the tapped function entry; path is a server-relative web path.
     */
    public final Context context;
    public final String title, path;

    public SdDzObserver(Context context, String title, String path) {
        this.context = context;
        this.title = title;
        this.path = path;
    }

    @Override
    public void onSubscribe(Disposable d) {}

    @Override
    public void onNext(SdDzListResponse response) {
        // A null or failed response, or null or empty data, skips the scan and goes straight to
        // the prompt below.
        if (response != null && response.isSuccessful() && response.getData() != null && !response.getData().isEmpty()) {
            boolean getSdDz = false;
            for (SdDzListResponse.DataBean dataBean : response.getData()) {
                // An address counts as the default when its sfmr is "1"; the first match ends the
                // scan.
                if ("1".equals(dataBean.getSfmr())) {
                    getSdDz = true;
                    break;
                }
            }
            if (getSdDz) {

                // The server URL is prefixed with its last character dropped, as in FunNavigator,
                // but no from=tdhApp marker is added here.
                String url = ServerConfig.getServerUrl().substring(0, ServerConfig.getServerUrl().length() - 1) + path;

                //有设定地址直接打开h5 否则弹出弹窗
                FunNavigator.openWebPage(context, title, url);
                // The progress dialog stays up on this path until onComplete dismisses it.
                return;

            }
        }

        ConfirmDialog dialog = new ConfirmDialog(context, context.getString(R.string.tip), context.getString(R.string.no_has_sd_dz));
        dialog.setConfirmText(context.getString(R.string.qm_qw_sz));
        dialog.setCancelText(context.getString(R.string.cancel));
        // Confirming hands this observer and the dialog to WelcomeTask; cancelling passes the
        // dialog with code 4 to DismissDialogAction.
        dialog.setOnConfirmListener(new WelcomeTask(this, dialog));
        dialog.setOnCancelListener(new DismissDialogAction(dialog, 4));
        dialog.show();

        // On the prompt path the dialog is dismissed here, and dismissed again in onComplete.
        if (context instanceof BaseActivity) {
            SimpleProgressDialog progressDialog = ((BaseActivity) context).progressDialog;
            progressDialog.dismiss();
        }
    }

    /**
     * RxJava calls either onError or onComplete, never both, so the progress dialog must also be
     * dismissed here.
     */
    @Override
    public void onError(Throwable e) {
        UiUtils.showToast(context.getString(R.string.tip_get_data_err));
        if (context instanceof BaseActivity) {
            SimpleProgressDialog progressDialog = ((BaseActivity) context).progressDialog;
            progressDialog.dismiss();
        }
    }

    /**
     * Ends the success path by dismissing the progress dialog that was left open when the page was
     * opened.
     */
    @Override
    public void onComplete() {
        if (context instanceof BaseActivity) {
            SimpleProgressDialog progressDialog = ((BaseActivity) context).progressDialog;
            progressDialog.dismiss();
        }
    }
}
