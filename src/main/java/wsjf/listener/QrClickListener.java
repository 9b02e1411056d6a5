/*
 * Handles the payment screen's two buttons, chosen by mode: 0 sends a pay request for the checked
 * payment method, and any other value closes the screen. The pay request carries the fixed client
 * id, the screen's order number and the method's BANKID. It is serialised with Gson, passed
 * through d_2.c and sent through the presenter's ApiClient with a RequestCallback bound to
 * PayResponseHandler. The same BANKID becomes the handler's channel, so it decides how the reply
 * is treated.
 */
package wsjf.listener;

import android.view.View;

import com.google.gson.Gson;
import com.lanbenex.ssfw.root.activity.business.wsjf.WsjfQrActivity;
import com.lanbenex.ssfw.root.net.request.WsjfPayRequest;
import com.lanbenex.ssfw.root.net.response.WsjfFsListResponse;
import com.lanbenex.susong.sz.R;

import app.net.ApiClient;
import app.net.ApiService;
import app.presenter.DefaultPresenter;
import app.repository.NetRepository;
import repository.Repository;
import app.callback.RequestCallback;
import app.util.UiUtils;
import app.viewmodel.BaseNetViewModel;

import java.util.Iterator;

public final class QrClickListener implements View.OnClickListener {
    public final int mode;
    public final WsjfQrActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                WsjfQrActivity activity = this.activity;
                int i = WsjfQrActivity.NO_RESULT;
                Iterator<WsjfFsListResponse.PAYLISTBean> it = activity.items.iterator();
                // Only the first checked item is used, and ItemClickListener keeps at most one
                // checked. With none checked the loop ends and a select-method toast is shown.
                while (it.hasNext()) {
                    WsjfFsListResponse.PAYLISTBean next = it.next();
                    if (next.isCheck()) {
                        String bankId = next.getBANKID();
                        RequestCallback requestCallBack = new RequestCallback();
                        // The activity serves as both the bind target and the handler's event
                        // listener.
                        requestCallBack.bind(activity, new PayResponseHandler(activity, activity, 0, bankId));
                        WsjfPayRequest payRequest = new WsjfPayRequest();
                        payRequest.setCID("C_JRSFW");
                        payRequest.setDDH(activity.orderNo);
                        payRequest.setBANKID(bankId);
                        String before = new Gson().toJson(payRequest);
                        String data = androidx.savedstate.d_2.c(before);
                        // viewModel must be a DefaultPresenter or this cast throws
                        // ClassCastException.
                        DefaultPresenter presenter = (DefaultPresenter) activity.viewModel;
                        Repository netModel = presenter.netModel;
                        // With no net model nothing is sent and no toast appears, yet the method
                        // still returns as if the tap was handled.
                        if (netModel != null) {
                            NetRepository repository = (ApiClient) netModel;
                            repository.execute(((ApiService) repository.service).pay(data), requestCallBack);
                        }
                        return;
                    }
                }
                UiUtils.showToast(activity.getString(R.string.wsjf_please_select_zf_fs));
                return;
            default:
                WsjfQrActivity activity2 = this.activity;
                int i2 = WsjfQrActivity.NO_RESULT;
                // Any mode other than 0 simply finishes the activity.
                activity2.finish();
                return;
        }
    }

    public QrClickListener(WsjfQrActivity activity2, int mode2) {
        this.mode = mode2;
        this.activity = activity2;
    }
}
