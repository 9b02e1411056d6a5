/*
 * Switches the list screen between three tabs when a radio button is checked. The matching
 * indicator view becomes visible and the other two become invisible. listType records the tab key,
 * and the matching list is shown through setListData. An id other than the three tab buttons
 * returns before any change is made.
 */
package wsjf.listener;

import android.view.View;
import android.widget.RadioGroup;

import com.lanbenex.ssfw.root.activity.business.wsjf.WsJfListActivity;
import com.lanbenex.ssfw.root.net.response.WsjfListResponse;
import com.lanbenex.susong.sz.R;

import app.binding2.TabBinding;

import java.util.List;
import java.util.Objects;

public final class TypeRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final WsJfListActivity activity;
    public final TabBinding views;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        List<WsjfListResponse.SSFINFOSBean.WJLISTBean> list;
        WsJfListActivity activity2 = this.activity;
        TabBinding views2 = this.views;
        int i2 = WsJfListActivity.DEFAULT_POS;
        Objects.requireNonNull(activity2);
        if (i == R.id.rb_wj) {
            // setVisibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so the hidden indicators
            // keep their layout space.
            views2.secondView.setVisibility(0);
            views2.firstView.setVisibility(4);
            ((View) views2.thirdView).setVisibility(4);
            // listType and the list passed to setListData change together, keeping the key and the
            // shown data in step: rb_wj pairs with "wj" and wjList, rb_dzf with "dzf" and dzfList,
            // and rb_yj with "yj" and yjList.
            activity2.listType = "wj";
            list = activity2.wjList;
        } else if (i == R.id.rb_dzf) {
            views2.secondView.setVisibility(4);
            views2.firstView.setVisibility(0);
            ((View) views2.thirdView).setVisibility(4);
            activity2.listType = "dzf";
            list = activity2.dzfList;
        } else if (i != R.id.rb_yj) {
            return;
        } else {
            views2.secondView.setVisibility(4);
            views2.firstView.setVisibility(4);
            ((View) views2.thirdView).setVisibility(0);
            activity2.listType = "yj";
            list = activity2.yjList;
        }
        // Reached only for the three known ids, so list is always assigned here.
        activity2.setListData(list);
    }

    public TypeRadioListener(WsJfListActivity activity2, TabBinding tabBinding) {
        this.activity = activity2;
        this.views = tabBinding;
    }
}
