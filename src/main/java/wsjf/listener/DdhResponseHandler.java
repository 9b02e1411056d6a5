/*
 * Handles the reply to an order-number request from the list screen. The reply string goes through
 * d_2.b and is parsed with Gson. A MSGCODE of "0" opens WsjfQrActivity with the order number,
 * amount, query type, remaining time and the list screen's title, and any other code shows the
 * server's MSG. Any exception during parsing or launch is logged and replaced by a fixed error
 * toast.
 */
package wsjf.listener;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.lanbenex.ssfw.root.activity.business.wsjf.WsJfListActivity;
import com.lanbenex.ssfw.root.activity.business.wsjf.WsjfQrActivity;
import com.lanbenex.ssfw.root.net.response.WsjfDdhResponse;
import com.lanbenex.susong.sz.R;

import callback.ChainedCallback;
import event.listener.OnEventListener;
import app.util.UiUtils;

public class DdhResponseHandler extends ChainedCallback {
    public final WsJfListActivity activity;

    @Override
    public void handle(Object obj) {
        String str = (String) obj;
        try {
            WsjfDdhResponse ddhResponse = new Gson().fromJson(androidx.savedstate.d_2.b(str), WsjfDdhResponse.class);
            // Comparing from the literal side sends a null MSGCODE down the failure path instead
            // of throwing.
            if ("0".equals(ddhResponse.getMSGCODE())) {
                WsJfListActivity wsJfListActivity = this.activity;
                int i = WsJfListActivity.DEFAULT_POS;
                Activity activity2 = wsJfListActivity.activity;
                Intent intent = new Intent(activity2, WsjfQrActivity.class);
                intent.putExtra("title", this.activity.getIntent().getStringExtra("title"));
                intent.putExtra("ddh", ddhResponse.getDDH());
                // The amount is forwarded as received, whereas ExpiryClickListener formats it to
                // two decimals.
                intent.putExtra("je", ddhResponse.getAMOUNT());
                intent.putExtra("lb", this.activity.queryType);
                // A YXQX that is null or not an integer throws NumberFormatException, which the
                // catch below turns into the generic error toast instead of opening the screen.
                intent.putExtra("sySj", Integer.parseInt(ddhResponse.getYXQX()));
                androidx.core.content.ContextCompat.startActivity(this.activity.activity, intent, null);
                return;
            }
            UiUtils.showToast(ddhResponse.getMSG());
        } catch (Exception e) {
            e.printStackTrace();
            UiUtils.showToast(this.activity.getString(R.string.wsjf_get_ddh_error));
        }
    }

    public DdhResponseHandler(WsJfListActivity activity, OnEventListener listener, Integer num) {
        super(listener, num);
        this.activity = activity;
    }
}
