/*
 * One click listener shared by several screens. Each constructor records a kind tag together with
 * its owning screen and clicked item. onClick casts both back according to that tag to open a
 * function, start SdDzAddActivity or NewsDetailsActivity, or toggle a WsJfListActivity row. The
 * tag must match the constructor's types, since a mismatched cast would throw.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.lanbenex.ssfw.root.activity.NewsDetailsActivity;
import com.lanbenex.ssfw.root.activity.SecondFunActivity;
import com.lanbenex.ssfw.root.activity.business.SdDzAddActivity;
import com.lanbenex.ssfw.root.activity.business.SdDzSelectActivity;
import com.lanbenex.ssfw.root.activity.business.wsjf.WsJfListActivity;
import com.lanbenex.ssfw.root.data.bean.ServiceFunctionBean;
import com.lanbenex.ssfw.root.net.response.NewsResponse;
import com.lanbenex.ssfw.root.net.response.SdDzListResponse;
import com.lanbenex.ssfw.root.net.response.WsjfListResponse;
import com.lanbenex.ssfw.root.view.FunctionLayout;

import app.cytaza.FunNavigator;
import app.home.NewsTabFragment;

public final class FunctionClickListener implements View.OnClickListener {

    /**
     * Kind tags are 0 SecondFunActivity, 1 SdDzSelectActivity, 2 WsJfListActivity, 3
     * NewsTabFragment and 4 FunctionLayout. These numbers do not follow constructor order.
     */
    public final int kind;

    /**
     * Owner of the click, typed as Object and cast in onClick according to kind.
     */
    public final Object target;

    public final Object item;

    public FunctionClickListener(SecondFunActivity activity, ServiceFunctionBean item) {
        this.kind = 0;
        this.target = activity;
        this.item = item;
    }

    public FunctionClickListener(SdDzSelectActivity activity, SdDzListResponse.DataBean item) {
        this.kind = 1;
        this.target = activity;
        this.item = item;
    }

    public FunctionClickListener(WsJfListActivity activity, WsjfListResponse.SSFINFOSBean.WJLISTBean item) {
        this.kind = 2;
        this.target = activity;
        this.item = item;
    }

    public FunctionClickListener(FunctionLayout layout, ServiceFunctionBean item) {
        this.kind = 4;
        this.target = layout;
        this.item = item;
    }

    public FunctionClickListener(NewsTabFragment fragment, NewsResponse.Item item) {
        this.kind = 3;
        this.target = fragment;
        this.item = item;
    }

    /**
     * A kind that matches no case is ignored, so the click does nothing.
     */
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                SecondFunActivity activity = ((SecondFunActivity) this.target);
                ServiceFunctionBean item = ((ServiceFunctionBean) this.item);
                int defaultFlag = SecondFunActivity.DEFAULT_FLAG;
                // Passes false here, while the FunctionLayout case passes true for the same bean
                // type.
                FunNavigator.openFunction(activity.activity, item, false);
                break;
            }
            case 1: {
                SdDzSelectActivity activity = ((SdDzSelectActivity) this.target);
                SdDzListResponse.DataBean item = (SdDzListResponse.DataBean) this.item;
                int defaultFlag = SdDzSelectActivity.DEFAULT_FLAG;
                Intent intent = new Intent(activity.activity, SdDzAddActivity.class);
                // The clicked entry travels to SdDzAddActivity under the "data" extra.
                intent.putExtra("data", item);
                androidx.core.content.ContextCompat.startActivity(activity.activity, intent, null);
                break;
            }
            case 2: {
                WsJfListActivity activity = (WsJfListActivity) this.target;
                WsjfListResponse.SSFINFOSBean.WJLISTBean item = (WsjfListResponse.SSFINFOSBean.WJLISTBean) this.item;
                // Only lists of type "wj" react; any other list type ignores the click entirely.
                if ("wj".equals(activity.listType)) {
                    // Flips the check state, so a checked row becomes unchecked. It then records
                    // that row's FYDM as the area code, whichever way the state flipped.
                    item.setCheck(!item.isCheck());
                    activity.areaCode = item.getFYDM();
                    activity.updateSummary();
                    activity.notifyDataChanged();
                }
                break;
            }
            case 3: {
                NewsTabFragment fragment = (NewsTabFragment) this.target;
                NewsResponse.Item item = (NewsResponse.Item) this.item;
                int initialPage = NewsTabFragment.INITIAL_PAGE;
                // Launches news details from the fragment's context field, with the item under
                // "data".
                Intent intent = new Intent(fragment.context, NewsDetailsActivity.class);
                intent.putExtra("data", item);
                androidx.core.content.ContextCompat.startActivity(fragment.context, intent, null);
                break;
            }
            case 4: {
                FunctionLayout layout = (FunctionLayout) this.target;
                ServiceFunctionBean item = (ServiceFunctionBean) this.item;
                // Uses the layout's context and passes true, unlike case 0.
                FunNavigator.openFunction(layout.context, item, true);
                break;
            }
        }
    }
}
