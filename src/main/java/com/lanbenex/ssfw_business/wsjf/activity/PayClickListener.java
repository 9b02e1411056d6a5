package com.lanbenex.ssfw_business.wsjf.activity;

import android.view.View;

import com.lanbenex.ssfw_business.wsjf.bean.WsjfFsListResponse;
import com.lanbenex.ssfw_business.wsjf.bean.WsjfListResponse;

import lib.common.core.util.ToastUtils;

/**
 * The pay buttons: on the fee list it asks an order number for the checked fees; on the order
 * screen it asks the checked pay method's payment for the order.
 */
class PayClickListener implements View.OnClickListener {
    private final WsjfListActivity listActivity;
    private final WsjfQrActivity qrActivity;

    PayClickListener(WsjfListActivity activity) {
        this.listActivity = activity;
        this.qrActivity = null;
    }

    PayClickListener(WsjfQrActivity activity) {
        this.listActivity = null;
        this.qrActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (listActivity != null) {
            for (WsjfListResponse.SSFINFOSBean.WJLISTBean item : listActivity.dataList) {
                if (item.isCheck()) {
                    listActivity.requestOrderNo();
                    return;
                }
            }
            ToastUtils.show("请选择需要缴纳的费用");
            return;
        }
        for (WsjfFsListResponse.PAYLISTBean item : qrActivity.payList) {
            if (item.isCheck()) {
                qrActivity.requestPay(item.getBANKID(), "支付失败，请稍后重试...");
                return;
            }
        }
        ToastUtils.show("请选择支付方式");
    }
}
