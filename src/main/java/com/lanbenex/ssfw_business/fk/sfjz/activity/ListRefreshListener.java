package com.lanbenex.ssfw_business.fk.sfjz.activity;

import android.content.Intent;
import android.view.View;

import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;
import com.lanbenex.ssfw_commonlib.ui.onselect.OnSelectListener;
import com.lanbenex.ssfw_commonlib.ui.onselect.SelectTuple;

import java.util.ArrayList;
import java.util.List;

/**
 * "司法救助申请": the kind of relief is picked (缓交, 减交, 免交, by the codes SfjzSqActivity reads as
 * "type"), then the form opens; back on the list, the list loads again.
 */
class ListRefreshListener implements View.OnClickListener, OnSelectListener {
    private final SfjzListActivity activity;

    ListRefreshListener(SfjzListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<TsdmResponse.DataBean> types = new ArrayList<>();
        types.add(new TsdmResponse.DataBean("诉讼费缓交", "09_01082-3"));
        types.add(new TsdmResponse.DataBean("诉讼费减交", "09_01082-2"));
        types.add(new TsdmResponse.DataBean("诉讼费免交", "09_01082-1"));
        activity.topView = new SelectDialog(activity, "司法救助类型", types, false, this);
        activity.topView.show();
    }

    @Override
    public void callback(SelectTuple selectTuple) {
    }

    @Override
    public void callbackWithDataBean(List<TsdmResponse.DataBean> dataBeans) {
        Intent intent = new Intent(activity, SfjzSqActivity.class);
        intent.putExtra("type", dataBeans.get(0).getCode());
        activity.startActivity(intent);
    }
}
