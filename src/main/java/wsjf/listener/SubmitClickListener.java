/*
 * Handles the list screen's buttons by mode: 0 requests an order number for the checked items,
 * while 1 and every other value reload the list through requestData(false). For mode 0 it gathers
 * the checked items. When at least one exists, it builds a WsjfDdhRequest from the screen's area
 * code, query type and each checked item's LSH, serialises it with Gson, passes it through d_2.c
 * and sends it through the presenter's ApiClient. The reply goes to DdhResponseHandler, which
 * opens the payment screen on success.
 */
package wsjf.listener;

import android.view.View;

import com.google.gson.Gson;
import com.lanbenex.ssfw.root.activity.business.wsjf.WsJfListActivity;
import com.lanbenex.ssfw.root.net.request.WsjfDdhRequest;
import com.lanbenex.ssfw.root.net.response.WsjfListResponse;
import com.lanbenex.susong.sz.R;

import app.net.ApiClient;
import app.net.ApiService;
import app.presenter.DefaultPresenter;
import app.repository.NetRepository;
import repository.Repository;
import app.callback.RequestCallback;
import app.util.UiUtils;
import app.viewmodel.BaseNetViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SubmitClickListener implements View.OnClickListener {
    public final int mode;
    public final WsJfListActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                WsJfListActivity activity = this.activity;
                int i = WsJfListActivity.DEFAULT_POS;
                Objects.requireNonNull(activity);
                // pickedItems only serves to count the checked items; the request list below is
                // built by scanning activity.items again.
                List<WsjfListResponse.SSFINFOSBean.WJLISTBean> pickedItems = new ArrayList<>();
                int size = activity.items.size();
                for (int i2 = 0; i2 < size; i2++) {
                    if (activity.items.get(i2).isCheck()) {
                        pickedItems.add(activity.items.get(i2));
                    }
                }
                // With nothing checked, no request is sent and a select-items toast is shown
                // instead.
                if (pickedItems.size() > 0) {
                    RequestCallback requestCallBack = new RequestCallback();
                    requestCallBack.bind(activity, new DdhResponseHandler(activity, activity, 0));

                    WsjfDdhRequest wsjfDdhRequest = new WsjfDdhRequest();
                    // FYDM and LB are read from the activity when the button is tapped, so the
                    // request reflects the area and query type current at that moment.
                    wsjfDdhRequest.setFYDM(activity.areaCode);
                    wsjfDdhRequest.setCID("C_JRSFW");
                    // QD is fixed at "2", while BANKID and UID go out as empty strings; a BANKID
                    // is only sent later, in the pay request from QrClickListener.
                    wsjfDdhRequest.setQD("2");
                    wsjfDdhRequest.setBANKID("");
                    wsjfDdhRequest.setLB(activity.queryType);
                    wsjfDdhRequest.setUID("");
                    List<WsjfDdhRequest.WJLISTBean> l = new ArrayList<>();
                    // Each checked item adds one WJLISTBean holding only its LSH, in list order.
                    // For example, items checked at positions 1 and 3 give a two-entry WJLIST with
                    // their LSH values in that order.
                    for (int j = 0; j < activity.items.size(); j++) {
                        if (activity.items.get(j).isCheck()) {
                            WsjfDdhRequest.WJLISTBean bean = new WsjfDdhRequest.WJLISTBean();
                            bean.setLSH(activity.items.get(j).getLSH());
                            l.add(bean);
                        }
                    }
                    wsjfDdhRequest.setWJLIST(l);
                    String before = new Gson().toJson(wsjfDdhRequest);
                    String data = androidx.savedstate.d_2.c(before);
                    // viewModel must be a DefaultPresenter or this cast throws ClassCastException.
                    // A null netModel below means nothing is sent and no message appears.
                    DefaultPresenter presenter = (DefaultPresenter) activity.viewModel;
                    Repository netModel = presenter.netModel;
                    if (netModel != null) {
                        NetRepository repository = (ApiClient) netModel;
                        repository.execute(((ApiService) repository.service).getOrderNumber(data), requestCallBack);
                    }
                } else {
                    UiUtils.showToast(activity.getString(R.string.wsjf_please_select_list));
                }
                return;
            case 1:
                WsJfListActivity activity3 = this.activity;
                int i3 = WsJfListActivity.DEFAULT_POS;
                // Mode 1 and the default branch make the same requestData(false) call.
                activity3.requestData(false);
                return;
            default:
                WsJfListActivity activity2 = this.activity;
                int i4 = WsJfListActivity.DEFAULT_POS;
                activity2.requestData(false);
                return;
        }
    }

    public SubmitClickListener(WsJfListActivity activity, int mode2) {
        this.mode = mode2;
        this.activity = activity;
    }
}
