/*
 * Handles the reply to a payment-result query on the payment screen. A MSGCODE of "0" shows a
 * success toast and closes the screen, any other code shows the server's MSG, and a parse failure
 * is logged and shown as a fixed error toast.
 */
package wsjf.listener;

import com.google.gson.Gson;
import com.lanbenex.ssfw.root.activity.business.wsjf.WsjfQrActivity;
import com.lanbenex.ssfw.root.net.response.WsjfOrderResponse;
import com.lanbenex.susong.sz.R;

import callback.ChainedCallback;
import event.listener.OnEventListener;
import app.util.UiUtils;

public class OrderResponseHandler extends ChainedCallback {
    public final WsjfQrActivity activity;

    @Override
    public void handle(Object obj) {
        String str = (String) obj;
        try {
            WsjfOrderResponse orderResponse = new Gson().fromJson(androidx.savedstate.d_2.b(str), WsjfOrderResponse.class);
            // The literal-first compare sends a null MSGCODE to the MSG toast rather than
            // throwing.
            if ("0".equals(orderResponse.getMSGCODE())) {
                UiUtils.showToast(this.activity.getString(R.string.wsjf_jf_success));
                this.activity.finish();
                return;
            }
            UiUtils.showToast(orderResponse.getMSG());
        } catch (Exception e) {
            e.printStackTrace();
            UiUtils.showToast(this.activity.getString(R.string.wsjf_get_zf_jg_error));
        }
    }

    public OrderResponseHandler(WsjfQrActivity activity, OnEventListener listener, Integer num) {
        super(listener, num);
        this.activity = activity;
    }
}
