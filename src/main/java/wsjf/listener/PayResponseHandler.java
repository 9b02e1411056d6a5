/*
 * Handles the reply to a pay request, branching on the channel string, which QrClickListener fills
 * with the chosen method's BANKID. Both known channels require MSGCODE "0" and parse the SIGN
 * field as JSON. One hands the APP value to a static WsjfQrActivity method. The other loads a
 * prepay string on a background thread while a confirm dialog is shown. An unknown channel shows a
 * no-payment-method toast, and any exception ends in a fixed payment error toast.
 */
package wsjf.listener;

import com.google.gson.Gson;
import com.lanbenex.ssfw.root.activity.business.wsjf.WsjfQrActivity;
import com.lanbenex.ssfw.root.net.response.WsjfPayResponse;
import com.lanbenex.ssfw.root.net.response.WsjfWxSignResponse;
import com.lanbenex.ssfw.root.net.response.WsjfZfbSignResponse;
import com.lanbenex.susong.sz.R;

import callback.ChainedCallback;
import app.download.DownloadResultTask;
import event.listener.OnEventListener;
import app.util.UiUtils;

import java.util.Objects;

public class PayResponseHandler extends ChainedCallback {
    public final WsjfQrActivity activity;
    /**
     * Compared against two literal codes below; any other value, including null, falls through to
     * the no-method toast.
     */
    public final String channel;

    @Override
    public void handle(Object obj) {
        String str = (String) obj;
        try {
            WsjfPayResponse wsjfPayResponse = new Gson().fromJson(androidx.savedstate.d_2.b(str), WsjfPayResponse.class);
            if ("00432".equals(this.channel)) {
                if ("0".equals(wsjfPayResponse.getMSGCODE())) {
                    // If SIGN is null, Gson returns null and getAPP throws NullPointerException,
                    // which the catch below turns into the payment error toast.
                    WsjfQrActivity.payWithWechat(this.activity, new Gson().fromJson(wsjfPayResponse.getSIGN(), WsjfWxSignResponse.class).getAPP());
                } else {
                    UiUtils.showToast(wsjfPayResponse.getMSG());
                }
            } else if ("00433".equals(this.channel)) {
                if ("0".equals(wsjfPayResponse.getMSGCODE())) {
                    WsjfZfbSignResponse signResponse = new Gson().fromJson(wsjfPayResponse.getSIGN(), WsjfZfbSignResponse.class);
                    WsjfQrActivity wsjfQrActivity = this.activity;
                    // The literal form-submit script is stripped from the prepay string after
                    // d_2.b, so the task receives only the remaining markup.
                    String str2 = androidx.savedstate.d_2.b(signResponse.getPrePayID()).replace("<script>document.forms['unionpay_punchout_form'].submit();</script>", "");
                    int i = WsjfQrActivity.NO_RESULT;
                    Objects.requireNonNull(wsjfQrActivity);
                    // The task runs off the UI thread, and showConfirmDialog is called right away
                    // without waiting for the task to finish.
                    new Thread(new DownloadResultTask(wsjfQrActivity, str2)).start();
                    wsjfQrActivity.showConfirmDialog();
                } else {
                    UiUtils.showToast(wsjfPayResponse.getMSG());
                }
            } else {
                UiUtils.showToast(this.activity.getString(R.string.wsjf_no_zf_fs));
            }
        } catch (Exception e) {
            e.printStackTrace();
            UiUtils.showToast(this.activity.getString(R.string.wsjf_zf_error));
        }
    }

    public PayResponseHandler(WsjfQrActivity activity, OnEventListener listener, Integer num, String channel) {
        super(listener, num);
        this.activity = activity;
        this.channel = channel;
    }
}
